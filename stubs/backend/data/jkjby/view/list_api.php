{
 "data": [
  {
   "num_iid": "2901",
   "title": "宝宝积木玩具",
   "sold": "300",
   "pic_url": "http://img.babyapp.example/img/p5_400x400.png",
   "now_price": "79.0",
   "origin_price": "129.0",
   "discount": "6.1",
   "total_love_number": "-1"
  },
  {
   "num_iid": "2902",
   "title": "儿童布书",
   "sold": "355",
   "pic_url": "http://img.babyapp.example/img/p6_400x400.png",
   "now_price": "29.0",
   "origin_price": "49.0",
   "discount": "5.9",
   "total_love_number": "101"
  },
  {
   "num_iid": "2903",
   "title": "婴儿摇铃套装",
   "sold": "410",
   "pic_url": "http://img.babyapp.example/img/p1_400x400.png",
   "now_price": "39.0",
   "origin_price": "59.0",
   "discount": "6.6",
   "total_love_number": "122"
  }
 ]
}
