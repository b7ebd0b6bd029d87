{
 "data": [
  {
   "num_iid": "4001",
   "title": "迎接小宝贝 新生儿必备",
   "pic_url": "http://img.babyapp.example/img/p1_400x400.png",
   "now_price": "25.0",
   "old_price": "39.0",
   "sold": "500",
   "time": "2024-06-01",
   "type": "新生儿必备",
   "title_B": "迎接小宝贝",
   "discribe": "新生儿第一份清单",
   "more": "11",
   "source": "人气推荐"
  },
  {
   "num_iid": "4002",
   "title": "宝宝的夏天 夏日清凉",
   "pic_url": "http://img.babyapp.example/img/p2_400x400.png",
   "now_price": "45.0",
   "old_price": "69.0",
   "sold": "600",
   "time": "2024-06-02",
   "type": "夏日清凉",
   "title_B": "宝宝的夏天",
   "discribe": "透气衣物与洗护",
   "more": "12",
   "source": "人气推荐"
  },
  {
   "num_iid": "4003",
   "title": "玩中学 益智早教",
   "pic_url": "http://img.babyapp.example/img/p3_400x400.png",
   "now_price": "29.0",
   "old_price": "45.0",
   "sold": "700",
   "time": "2024-06-03",
   "type": "益智早教",
   "title_B": "玩中学",
   "discribe": "适合各年龄的益智玩具",
   "more": "13",
   "source": "人气推荐"
  }
 ]
}
