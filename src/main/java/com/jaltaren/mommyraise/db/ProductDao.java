/*
 * Reads and writes the saved-products table and the recent search terms table through a DbHelper
 * owned by each instance. Each call opens the database and closes it before returning. saveGuess
 * keeps the search list capped at ten distinct terms and moves a repeated term to the newest
 * position. queryProducts packs saved products two rows to one Product2 for a two-column list. The
 * query methods return null rather than an empty list when no rows exist.
 */
package com.jaltaren.mommyraise.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jaltaren.mommyraise.model.Category;
import com.jaltaren.mommyraise.model.Product2;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据操作工具类
 */
public class ProductDao {
	/**
	 * 收藏数据表名
	 */
	private static final String PRODUCT_TABLE = "mommyraisetable";
	
	/**
	 * 搜索猜你喜欢相关数据表
	 */
	private static final String GUESS_TABLE = "mommyraiseguesstable";
	
	private DbHelper dbHelper;
	public ProductDao(Context ctx){
		dbHelper = new DbHelper(ctx);
	}
	
	/**
	 * A repeated term is deleted and inserted again so it becomes the newest row. A new term is
	 * inserted directly while fewer than ten are stored; otherwise the first row returned, the
	 * oldest, is deleted first. Example: with ten terms stored, a new term removes the first and
	 * the count stays ten.
	 */
	public void saveGuess(String term){//实现的是先进先放置
		List<Category> guesses = queryGuesses();
		// queryGuesses returns null for an empty table, so null here means no terms are stored
		// yet.
		if (guesses!=null) {
			boolean insert = true;
			for (int i = 0; i < guesses.size(); i++) {
				if (term.equals(guesses.get(i).getName())) {
					deleteGuess(term);
					insertGuess(term);
					insert = false;
					break;
				}
			}
			if(insert){
				if (guesses.size()<10) {
					insertGuess(term);
				}else{
					deleteGuess(guesses.get(0).getName());
					insertGuess(term);
				}
			}
		}else{
			insertGuess(term);
		}
	}
	
	public void insertGuess(String term){
		SQLiteDatabase sqliteDatabase = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("guess_cat", term);
		sqliteDatabase.insert(GUESS_TABLE, null, values);
		sqliteDatabase.close();
	}
	
	public void insertProduct(String num_iid,
			String title,
			String pic_url,
			String now_price,
			String origin_price,
			String discount){
		SQLiteDatabase sqliteDatabase = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("num_iid", num_iid);
		values.put("title", title);
		values.put("pic_url", pic_url);
		values.put("now_price", now_price);
		values.put("origin_price", origin_price);
		values.put("discount", discount);
		sqliteDatabase.insert(PRODUCT_TABLE, null, values);
		sqliteDatabase.close();
	}
	
	/**
	 * Deletes every row with this id, so duplicate saves of one product are all removed.
	 */
	public void deleteProduct(String num_iid){
		SQLiteDatabase sqliteDatabase = dbHelper.getWritableDatabase();
		sqliteDatabase.delete(PRODUCT_TABLE, "num_iid=?", new String[]{num_iid});
		sqliteDatabase.close();
	}
	
	public void deleteGuess(String term){
		SQLiteDatabase sqliteDatabase = dbHelper.getWritableDatabase();
		sqliteDatabase.delete(GUESS_TABLE, "guess_cat=?", new String[]{term});
		sqliteDatabase.close();
	}
	
	public void deleteAllProducts(){
		SQLiteDatabase sqliteDatabase = dbHelper.getWritableDatabase();
		sqliteDatabase.delete(PRODUCT_TABLE, null, null);
		sqliteDatabase.close();
	}
	
	/**
	 * Column indexes 0 to 5 follow the table's column order: id, title, image, current price,
	 * original price and discount. When several rows share the id, the last one read wins, and
	 * null means none matched.
	 */
	public Product2 queryProduct(String id){
		SQLiteDatabase sqliteDatabase = dbHelper.getWritableDatabase();
		Cursor cursor = sqliteDatabase.rawQuery("select * from "+PRODUCT_TABLE+" where num_iid=?", 
				new String[]{id});	
		
		cursor.moveToFirst() ;  
		Product2 p = null;
		while (!cursor.isAfterLast()) {
			p = new Product2(cursor.getString(0), cursor.getString(1),
					cursor.getString(2), cursor.getString(3), cursor.getString(4),
					cursor.getString(5), null, null, null);
			cursor.moveToNext();
		}
		cursor.close();
		sqliteDatabase.close();
		return p;
	}
	
	
	public List<Category> queryGuesses(){
		SQLiteDatabase sqliteDatabase = dbHelper.getWritableDatabase();
		List<Category> guesses = new ArrayList<Category>();
		Cursor cursor = sqliteDatabase.rawQuery("select * from "+GUESS_TABLE, 
				null);	
		
		cursor.moveToFirst() ;  
		Category guess = null;
		while (!cursor.isAfterLast()) {
			guess = new Category(cursor.getString(0), "-1");
			guesses.add(guess);
			cursor.moveToNext();
		}
		cursor.close();
		sqliteDatabase.close();
		// guess stays null only when no row was read, so an empty table gives null rather than an
		// empty list.
		return guess==null?null:guesses;
	}
	
	/**
	 * Rows are paired in the order they are read: an odd row starts a Product2 and the next row
	 * fills its second slot. Example: three rows give two items, the first with hasSecond true and
	 * the second holding the third row with hasSecond false.
	 */
	public List<Product2> queryProducts(){
		SQLiteDatabase sqliteDatabase = dbHelper.getWritableDatabase();
		List<Product2> products = new ArrayList<Product2>();
		Cursor cursor = sqliteDatabase.rawQuery("select * from "+PRODUCT_TABLE, 
				null);	
		
		cursor.moveToFirst() ;  
		Product2 p = null;
		boolean awaitingSecond = false;
		// 每两条记录合并为一个Product2
		while (!cursor.isAfterLast()) {
			if(!awaitingSecond){
				p = new Product2(cursor.getString(0), cursor.getString(1),
						cursor.getString(2), cursor.getString(3), cursor.getString(4),
						cursor.getString(5), null, null, null);
				awaitingSecond = true;
			}else{
				p.setSecondId(cursor.getString(0));
				p.setSecondTitle(cursor.getString(1));
				p.setSecondImage(cursor.getString(2));
				p.setSecondPrice(cursor.getString(3));
				p.setSecondOriginalPrice(cursor.getString(4));
				p.setSecondDetail(cursor.getString(5));
				products.add(p);
				p.setHasSecond(true);
				awaitingSecond = false;
			}
			
			cursor.moveToNext();
		}
		// An odd count leaves the last product unpaired, and it is added here because the loop
		// adds an item only when its second row arrives.
		if(awaitingSecond){
			products.add(p);
			p.setHasSecond(false);
		}
		cursor.close();
		sqliteDatabase.close();
		
		return p==null?null:products;
	}
}
