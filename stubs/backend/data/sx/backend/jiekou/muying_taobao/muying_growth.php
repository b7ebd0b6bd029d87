{
 "list": [
  {
   "url": "http://www.babyapp.example/growth/0.html",
   "title": "孕期",
   "data": [
    {
     "tag_id": "101"
    },
    {
     "tag_id": "102"
    },
    {
     "tag_id": "103"
    }
   ]
  },
  {
   "url": "http://www.babyapp.example/growth/1.html",
   "title": "0-6个月",
   "data": [
    {
     "tag_id": "201"
    },
    {
     "tag_id": "202"
    },
    {
     "tag_id": "203"
    }
   ]
  },
  {
   "url": "http://www.babyapp.example/growth/2.html",
   "title": "6-12个月",
   "data": [
    {
     "tag_id": "301"
    },
    {
     "tag_id": "302"
    },
    {
     "tag_id": "303"
    },
    {
     "tag_id": "304"
    }
   ]
  },
  {
   "url": "http://www.babyapp.example/growth/3.html",
   "title": "1-3岁",
   "data": [
    {
     "tag_id": "401"
    },
    {
     "tag_id": "402"
    },
    {
     "tag_id": "403"
    }
   ]
  },
  {
   "url": "http://www.babyapp.example/growth/4.html",
   "title": "3-6岁",
   "data": [
    {
     "tag_id": "501"
    },
    {
     "tag_id": "502"
    }
   ]
  },
  {
   "url": "http://www.babyapp.example/growth/5.html",
   "title": "6-14岁",
   "data": [
    {
     "tag_id": "601"
    },
    {
     "tag_id": "602"
    }
   ]
  }
 ]
}
