{
 "list": [
  {
   "app_id": "20001",
   "brand": "1",
   "img": "http://img.babyapp.example/img/ad.png",
   "url": "http://www.babyapp.example/ad/other.html",
   "advertisement": "其他应用的广告",
   "packagename": "2099-12-31"
  },
  {
   "app_id": "YOUR_APP_ID",
   "brand": "2",
   "img": "http://img.babyapp.example/img/ad.png",
   "url": "http://www.babyapp.example/ad/welcome.html",
   "advertisement": "妈咪好物 新人专享",
   "packagename": "2099-12-31"
  },
  {
   "app_id": "10086",
   "brand": "2",
   "img": "http://img.babyapp.example/img/ad.png",
   "url": "http://www.babyapp.example/ad/default.html",
   "advertisement": "母婴好物推荐",
   "packagename": "2099-12-31"
  }
 ]
}
