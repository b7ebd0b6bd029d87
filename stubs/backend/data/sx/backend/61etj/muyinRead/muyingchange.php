{
 "data": [
  [
   {
    "title": "孕期营养 1-1",
    "ask": "http://read.babyapp.example/article/1-1.html"
   },
   {
    "title": "孕期营养 1-2",
    "ask": "http://read.babyapp.example/article/1-2.html"
   },
   {
    "title": "孕期营养 1-3",
    "ask": "http://read.babyapp.example/article/1-3.html"
   },
   {
    "title": "孕期营养 1-4",
    "ask": "http://read.babyapp.example/article/1-4.html"
   },
   {
    "title": "孕期营养 1-5",
    "ask": "http://read.babyapp.example/article/1-5.html"
   },
   {
    "title": "孕期营养 1-6",
    "ask": "http://read.babyapp.example/article/1-6.html"
   },
   {
    "title": "孕期营养 1-7",
    "ask": "http://read.babyapp.example/article/1-7.html"
   },
   {
    "title": "孕期营养 1-8",
    "ask": "http://read.babyapp.example/article/1-8.html"
   },
   {
    "title": "孕期营养 1-9",
    "ask": "http://read.babyapp.example/article/1-9.html"
   },
   {
    "title": "孕期营养 1-10",
    "ask": "http://read.babyapp.example/article/1-10.html"
   },
   {
    "title": "孕期营养 1-11",
    "ask": "http://read.babyapp.example/article/1-11.html"
   },
   {
    "title": "孕期营养 1-12",
    "ask": "http://read.babyapp.example/article/1-12.html"
   }
  ],
  [
   {
    "title": "新生儿护理 2-1",
    "ask": "http://read.babyapp.example/article/2-1.html"
   },
   {
    "title": "新生儿护理 2-2",
    "ask": "http://read.babyapp.example/article/2-2.html"
   },
   {
    "title": "新生儿护理 2-3",
    "ask": "http://read.babyapp.example/article/2-3.html"
   },
   {
    "title": "新生儿护理 2-4",
    "ask": "http://read.babyapp.example/article/2-4.html"
   },
   {
    "title": "新生儿护理 2-5",
    "ask": "http://read.babyapp.example/article/2-5.html"
   },
   {
    "title": "新生儿护理 2-6",
    "ask": "http://read.babyapp.example/article/2-6.html"
   },
   {
    "title": "新生儿护理 2-7",
    "ask": "http://read.babyapp.example/article/2-7.html"
   },
   {
    "title": "新生儿护理 2-8",
    "ask": "http://read.babyapp.example/article/2-8.html"
   },
   {
    "title": "新生儿护理 2-9",
    "ask": "http://read.babyapp.example/article/2-9.html"
   }
  ],
  [
   {
    "title": "辅食喂养 3-1",
    "ask": "http://read.babyapp.example/article/3-1.html"
   },
   {
    "title": "辅食喂养 3-2",
    "ask": "http://read.babyapp.example/article/3-2.html"
   },
   {
    "title": "辅食喂养 3-3",
    "ask": "http://read.babyapp.example/article/3-3.html"
   },
   {
    "title": "辅食喂养 3-4",
    "ask": "http://read.babyapp.example/article/3-4.html"
   },
   {
    "title": "辅食喂养 3-5",
    "ask": "http://read.babyapp.example/article/3-5.html"
   },
   {
    "title": "辅食喂养 3-6",
    "ask": "http://read.babyapp.example/article/3-6.html"
   },
   {
    "title": "辅食喂养 3-7",
    "ask": "http://read.babyapp.example/article/3-7.html"
   },
   {
    "title": "辅食喂养 3-8",
    "ask": "http://read.babyapp.example/article/3-8.html"
   },
   {
    "title": "辅食喂养 3-9",
    "ask": "http://read.babyapp.example/article/3-9.html"
   }
  ],
  [
   {
    "title": "早教启蒙 4-1",
    "ask": "http://read.babyapp.example/article/4-1.html"
   },
   {
    "title": "早教启蒙 4-2",
    "ask": "http://read.babyapp.example/article/4-2.html"
   },
   {
    "title": "早教启蒙 4-3",
    "ask": "http://read.babyapp.example/article/4-3.html"
   },
   {
    "title": "早教启蒙 4-4",
    "ask": "http://read.babyapp.example/article/4-4.html"
   },
   {
    "title": "早教启蒙 4-5",
    "ask": "http://read.babyapp.example/article/4-5.html"
   },
   {
    "title": "早教启蒙 4-6",
    "ask": "http://read.babyapp.example/article/4-6.html"
   },
   {
    "title": "早教启蒙 4-7",
    "ask": "http://read.babyapp.example/article/4-7.html"
   },
   {
    "title": "早教启蒙 4-8",
    "ask": "http://read.babyapp.example/article/4-8.html"
   },
   {
    "title": "早教启蒙 4-9",
    "ask": "http://read.babyapp.example/article/4-9.html"
   },
   {
    "title": "早教启蒙 4-10",
    "ask": "http://read.babyapp.example/article/4-10.html"
   },
   {
    "title": "早教启蒙 4-11",
    "ask": "http://read.babyapp.example/article/4-11.html"
   },
   {
    "title": "早教启蒙 4-12",
    "ask": "http://read.babyapp.example/article/4-12.html"
   },
   {
    "title": "早教启蒙 4-13",
    "ask": "http://read.babyapp.example/article/4-13.html"
   }
  ]
 ]
}
