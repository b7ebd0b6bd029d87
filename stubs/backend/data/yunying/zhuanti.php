{
 "data": [
  {
   "iphoneimg": "http://img.babyapp.example/img/banner1.png",
   "link": "http://www.babyapp.example/topic/1.html",
   "title": "新生儿用品专场"
  },
  {
   "iphoneimg": "http://img.babyapp.example/img/banner2.png",
   "link": "http://www.babyapp.example/topic/2.html",
   "title": "夏季宝宝洗护"
  },
  {
   "iphoneimg": "http://img.babyapp.example/img/banner3.png",
   "link": "http://www.babyapp.example/topic/3.html",
   "title": "辅食工具精选"
  }
 ]
}
