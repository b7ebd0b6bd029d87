package com.jaltaren.mommyraise.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据操作工具类
 */
public class DbHelper extends SQLiteOpenHelper{

	
	private static final int DATABASE_VERSION = 2;
	 
	private static final String DATABASE_NAME = "mommyraisedb";

	/**
	 * 商品收藏数据表名
	 */
	private static final String PRODUCT_TABLE = "mommyraisetable";
	
	/**
	 * 社区爱计被赞、评论数据表名称
	 */
	private static final String LOVE_TABLE = "mommyraiselovetable";
	
	/**
	 * 搜索猜你喜欢相关数据表名称
	 */
	private static final String GUESS_TABLE = "mommyraiseguesstable";
	
	public DbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Each ProductDao has its own helper, and a product page opens the database on two threads at
	 * once; opening one helper at a time lets only the first create the tables.
	 */
	@Override
	public SQLiteDatabase getWritableDatabase() {
		synchronized (DbHelper.class) {
			return super.getWritableDatabase();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// ProductDao reads these columns by index, so their order must stay fixed. All are not
		// null, so an insert with a null value is rejected.
		db.execSQL("create table "+PRODUCT_TABLE+" (num_iid varchar not null,title varchar not null,pic_url varchar not null," +
				"now_price varchar not null,origin_price varchar not null,discount varchar not null)");
		db.execSQL("create table "+LOVE_TABLE+" (pic_url varchar not null,love varchar not null,content_id varchar not null," +
				"count varchar not null)");
		db.execSQL("create table "+GUESS_TABLE+" (guess_cat varchar not null)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops every table, losing all saved products.
		db.execSQL("drop table if exists "+PRODUCT_TABLE);
		db.execSQL("drop table if exists "+LOVE_TABLE);
		db.execSQL("drop table if exists "+GUESS_TABLE);
		onCreate(db);
	}

	
}
