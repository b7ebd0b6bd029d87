/*
 * Fetches JSON from URLs through a StreamSource built on the given Context and turns it into model
 * objects: product rows, grouped categories and questions, banners, link groups, one advertisement
 * entry and a plain text body. Most product loaders pack two consecutive JSON items into one
 * Product2, the second item filling its "second" fields, so each list element is a display row of
 * one or two products. Methods share no fields; each opens its own stream, returns null when the
 * stream is null, and usually also returns null when the parsed array is empty. Keys read with
 * getString must be present or a JSONException reaches the caller, except inside parseTags.
 */
package com.jaltaren.mommyraise.data;

import android.content.Context;

import com.jaltaren.mommyraise.db.ProductDao;
import com.jaltaren.mommyraise.util.AppUrls;
import com.jaltaren.mommyraise.util.IoUtils;
import com.jaltaren.mommyraise.model.AdData;
import com.jaltaren.mommyraise.model.Category;
import com.jaltaren.mommyraise.model.ColumnGroup;
import com.jaltaren.mommyraise.model.PagedResult;
import com.jaltaren.mommyraise.model.Product2;
import com.jaltaren.mommyraise.model.ProductTag;
import com.jaltaren.mommyraise.model.Question;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads JSON data through <b>StreamSource</b> and parses it into model
 * objects.
 */
public class DataLoader {

	/**
	 * Reads the paired products from "data" and the paging values from "info"; e.g. items A, B, C
	 * become rows (A, B) and (C alone), giving a list of two Product2 objects.
	 */
	public PagedResult loadPagedItems(String url, Context context)
			throws Exception {
		List<Product2> items = new ArrayList<Product2>();
		PagedResult result = null;
		StreamSource source = new StreamSource(context);
		// 得到输入流指定网络资源
		InputStream is = source.openStream(url);
		Product2 product = null;
		if (is != null) {
			// 解析json获取数据
			JSONObject json = IoUtils.readJsonObject(is);
			JSONArray products = json.getJSONArray("data");
			// Items are paired: the first fills a new product, the second
			// fills its second slot.
			boolean awaitingSecond = false;
			for (int i = 0; i < products.length(); i++) {
				JSONObject p = products.getJSONObject(i);
				if (!awaitingSecond) {
					product = new Product2(p.getString("id"),
							p.getString("title"), p.getString("img"),
							p.getString("new_price"), p.getString("price"),
							p.getString("discount"), null, null, null);
					// A product created on the final index has no partner coming, so it is added
					// here as a single row; a product that gets a partner is added only when the
					// partner is read.
					if (i + 1 == products.length()) {
						items.add(product);
						product.setHasSecond(false);
					}
					awaitingSecond = true;
				} else {
					product.setSecondId(p.getString("id"));
					product.setSecondTitle(p.getString("title"));
					product.setSecondImage(p.getString("img"));
					product.setSecondPrice(p.getString("new_price"));
					product.setSecondOriginalPrice(p.getString("price"));
					product.setSecondDetail(p.getString("discount"));
					product.setHasSecond(true);
					items.add(product);
					awaitingSecond = false;
				}
			}
			// An empty "data" array leaves product null, so the method returns null before "info"
			// is read.
			if (product == null) {
				return null;
			}
			// json now points at the nested "info" object, whose page and total_page are passed on
			// as strings.
			json = json.getJSONObject("info");
			result = new PagedResult(json.getString("page"),
					json.getString("total_page"), items);
		}
		return result;
	}

	/**
	 * The outer array is consumed two inner arrays per group, because the loop's own i++ and the
	 * ++i below each advance one step; e.g. four inner arrays give two groups. The outer array
	 * must therefore hold an even number of inner arrays.
	 */
	public List<List<Category>> loadCategoryGroups(String url, Context context)
			throws Exception {
		List<List<Category>> items = new ArrayList<List<Category>>();
		StreamSource source = new StreamSource(context);
		List<Category> categories = null;
		Category category = null;
		// 得到输入流指定网络资源
		InputStream is = source.openStream(url);
		if (is != null) {
			// 解析json获取数据
			JSONArray outers = IoUtils.readJsonArray(is);
			JSONArray inners = null;
			JSONObject jobj = null;
			int length = outers.length();
			// Each group is made of two consecutive arrays.
			for (int i = 0; i < length; i++) {
				categories = new ArrayList<Category>();
				inners = outers.getJSONArray(i);
				for (int j = 0; j < inners.length(); j++) {
					jobj = inners.getJSONObject(j);
					category = new Category(jobj.getString("name"),
							jobj.getString("vid"), jobj.getString("img"));
					categories.add(category);
				}
				// The second array of the pair is appended to the same list, so one group merges
				// both arrays in order.
				inners = outers.getJSONArray(++i);
				for (int j = 0; j < inners.length(); j++) {
					jobj = inners.getJSONObject(j);
					category = new Category(jobj.getString("name"),
							jobj.getString("vid"), jobj.getString("img"));
					categories.add(category);
				}
				// category is reset after each group, so it is still null here only when both
				// arrays of this group were empty.
				if (category == null) {
					// has none data.
					categories = null;
				}
				// An empty group is stored as a null element rather than dropped, keeping group
				// positions aligned with the JSON pairs.
				items.add(categories);
				category = null;
			}
			return items;
		}
		return null;
	}

	/**
	 * @param context
	 *            The context.
	 * @param appId
	 *            The unique id to identify package.
	 * @return The promotion advertisement data object.
	 * @throws Exception
	 */
	public AdData loadAdvertisement(Context context, String appId)
			throws Exception {
		AdData ad = null;
		// A null or empty appId returns null without opening any stream.
		if (appId == null || "".equals(appId)) {
			return ad;
		}
		StreamSource source = new StreamSource(context);
		// 得到输入流指定网络资源
		InputStream is = source.openStream(AppUrls.SHOW_API_URL);
		if (is != null) {
			JSONObject json = IoUtils.readJsonObject(is);
			JSONArray entries = json.getJSONArray("list");
			JSONObject entry = null;
			boolean hasAdvVersion = false;
			for (int i = 0; i < entries.length(); i++) {
				entry = entries.getJSONObject(i);
				// The first entry whose app_id matches and whose brand is "2" wins; later matches
				// are ignored.
				if (appId.equals(entry.getString("app_id"))
						&& "2".equals(entry.getString("brand"))) {
					ad = new AdData(entry.getString("img"), entry.getString("url"),
							entry.getString("advertisement"),
							entry.getString("packagename"));
					hasAdvVersion = true;
					break;
				}
			}
			// Fall back to the default entry.
			if (!hasAdvVersion) {
				// Second pass over the same entries looks for the fixed fallback app_id with the
				// same brand rule; if neither pass matches, ad stays null.
				for (int i = 0; i < entries.length(); i++) {
					entry = entries.getJSONObject(i);
					if ("10086".equals(entry.getString("app_id"))
							&& "2".equals(entry.getString("brand"))) {
						ad = new AdData(entry.getString("img"),
								entry.getString("url"),
								entry.getString("advertisement"),
								entry.getString("packagename"));
						break;
					}
				}
			}
		}
		return ad;
	}

	/**
	 * Builds one AdData per "data" object from its iphoneimg, link and title values, in array
	 * order.
	 */
	public List<AdData> loadBanners(Context context, String url)
			throws Exception {
		List<AdData> banners = null;
		StreamSource source = new StreamSource(context);
		// 得到输入流指定网络资源
		InputStream is = source.openStream(url);
		if (is != null) {
			// 解析json获取数据
			JSONObject json = IoUtils.readJsonObject(is);
			banners = new ArrayList<AdData>();
			AdData ad = null;
			JSONArray array = json.getJSONArray("data");
			JSONObject obj = null;
			for (int i = 0, length = array.length(); i < length; i++) {
				obj = array.getJSONObject(i);
				ad = new AdData(obj.getString("iphoneimg"), obj.getString("link"),
						obj.getString("title"));
				banners.add(ad);
			}
			// ad is only set inside the loop, so it is null exactly when "data" was empty, and
			// then the method returns null instead of an empty list.
			if (ad == null) {
				banners = null;
			}
		}
		return banners;
	}

	/**
	 * The array under the caller-given key holds plain strings; each becomes a Category built with
	 * the fixed second argument 0.
	 */
	public List<Category> loadCategoryItemsByKey(Context context, String url,
			String key) throws Exception {
		List<Category> categories = new ArrayList<Category>();
		StreamSource source = new StreamSource(context);
		Category category = null;
		// 得到输入流指定网络资源
		InputStream is = source.openStream(url);
		if (is != null) {
			// 解析json获取数据
			JSONObject json = IoUtils.readJsonObject(is);
			JSONArray array = json.getJSONArray(key);
			for (int i = 0, length = array.length(); i < length; i++) {
				category = new Category(array.getString(i), 0);
				categories.add(category);
			}
			// An empty array gives null, not an empty list.
			if (category == null) {
				categories = null;
			}
			return categories;
		}
		return null;
	}

	/**
	 * Same two-per-row pairing as loadPagedItems, but with num_iid, old_price, now_price and
	 * pic_url keys and a five-argument constructor, and without paging info.
	 */
	public List<Product2> loadProductList(Context context, String url)
			throws Exception {
		List<Product2> dataList = new ArrayList<Product2>();
		StreamSource source = new StreamSource(context);
		Product2 product = null;
		// 得到输入流指定网络资源
		InputStream is = source.openStream(url);
		if (is != null) {
			// 解析json获取数据
			JSONObject json = IoUtils.readJsonObject(is);
			JSONArray arr = json.getJSONArray("data");
			boolean awaitingSecond = false;
			for (int i = 0, length = arr.length(); i < length; i++) {
				JSONObject obj = arr.getJSONObject(i);
				if (!awaitingSecond) {
					product = new Product2(obj.getString("num_iid"),
							obj.getString("title"),
							obj.getString("old_price"),
							obj.getString("now_price"), obj.getString("pic_url"));
					if (i + 1 == arr.length()) {
						dataList.add(product);
						product.setHasSecond(false);
					}
					awaitingSecond = true;
				} else {
					// The second slot takes old_price as its original price and now_price as its
					// price.
					product.setSecondId(obj.getString("num_iid"));
					product.setSecondTitle(obj.getString("title"));
					product.setSecondOriginalPrice(obj.getString("old_price"));
					product.setSecondPrice(obj.getString("now_price"));
					product.setSecondImage(obj.getString("pic_url"));
					product.setHasSecond(true);
					dataList.add(product);
					awaitingSecond = false;
				}
			}
			if (product == null) {
				return null;
			}
			return dataList;
		}
		return null;
	}

	/**
	 * Each "list" object becomes a ColumnGroup holding its url, title and the tags parsed from its
	 * own "data" array.
	 */
	public List<ColumnGroup> loadLinkItems(Context context, String url)
			throws Exception {
		List<ColumnGroup> groups = null;
		ColumnGroup columnGroup = null;
		StreamSource source = new StreamSource(context);
		// 得到输入流指定网络资源
		InputStream is = source.openStream(url);
		if (is != null) {
			// 解析json获取数据
			JSONObject json = IoUtils.readJsonObject(is);
			groups = new ArrayList<ColumnGroup>();
			JSONArray array = json.getJSONArray("list");
			JSONObject object = null;
			for (int i = 0, length = array.length(); i < length; i++) {
				object = array.getJSONObject(i);
				columnGroup = new ColumnGroup(object.getString("url"), object.getString("title"), parseTags(object));
				groups.add(columnGroup);
			}
			// columnGroup stays null only for an empty "list", which yields null.
			if (columnGroup == null) {
				groups = null;
			}
		}
		return groups;
	}

	/**
	 * Collects the tag_id of each element in the object's "data" array; a JSONException is printed
	 * and swallowed, so a missing or malformed "data" returns the tags read before the failure, or
	 * null if none were read.
	 */
	private List<ProductTag> parseTags(JSONObject object) {
		List<ProductTag> tags = new ArrayList<ProductTag>();
		ProductTag tag = null;
		try {
			JSONArray array = object.getJSONArray("data");
			for (int i = 0; i < array.length(); i++) {
				// Reassigning the parameter only changes the local reference; the caller's object
				// is not replaced.
				object = array.getJSONObject(i);
				tag = new ProductTag(object.getString("tag_id"));
				tags.add(tag);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (tag == null) {
			tags = null;
		}
		return tags;
	}

	/**
	 * Unlike loadCategoryGroups, each inner array of "data" forms its own group of Question
	 * objects built from title and ask.
	 */
	public List<List<Question>> loadQuestionGroups(String url, Context context)
			throws Exception {
		List<List<Question>> items = new ArrayList<List<Question>>();
		StreamSource source = new StreamSource(context);
		List<Question> questions = null;
		Question question = null;
		// 得到输入流指定网络资源
		InputStream is = source.openStream(url);
		if (is != null) {
			// 解析json获取数据
			JSONObject json = IoUtils.readJsonObject(is);
			JSONArray outers = json.getJSONArray("data");
			JSONArray inners = null;
			JSONObject jobj = null;
			int length = outers.length();
			for (int i = 0; i < length; i++) {
				questions = new ArrayList<Question>();
				// Resetting question per group makes the null check below reflect this inner array
				// only.
				question = null;
				inners = outers.getJSONArray(i);
				for (int j = 0; j < inners.length(); j++) {
					jobj = inners.getJSONObject(j);
					question = new Question(jobj.getString("title"),
							jobj.getString("ask"));
					questions.add(question);
				}
				// An empty inner array is kept as a null element so the result has one entry per
				// inner array.
				if (question == null) {
					questions = null;
				}
				items.add(questions);
			}
			return items;
		}
		return null;
	}

	/**
	 * Same pairing as loadPagedItems, with sold and total_love_number also carried into both slots
	 * and no paging info.
	 */
	public List<Product2> loadDetailedItems(String url, Context context)
			throws Exception {
		List<Product2> items = new ArrayList<Product2>();
		StreamSource source = new StreamSource(context);
		Product2 product = null;
		// 得到输入流指定网络资源
		InputStream is = source.openStream(url);
		if (is != null) {
			// 解析json获取数据
			JSONObject json = IoUtils.readJsonObject(is);
			JSONArray array = json.getJSONArray("data");
			JSONObject jobj = null;
			boolean awaitingSecond = false;
			for (int i = 0, count = array.length(); i < count; i++) {
				jobj = array.getJSONObject(i);
				if (!awaitingSecond) {
					product = new Product2(jobj.getString("num_iid"),
							jobj.getString("title"), jobj.getString("sold"),
							jobj.getString("pic_url"),
							jobj.getString("now_price"),
							jobj.getString("origin_price"),
							jobj.getString("discount"),
							jobj.getString("total_love_number"));
					// A trailing odd item is added here as a single row.
					if (i + 1 == array.length()) {
						items.add(product);
						product.setHasSecond(false);
					}
					awaitingSecond = true;
				} else {
					product.setSecondId(jobj.getString("num_iid"));
					product.setSecondTitle(jobj.getString("title"));
					product.setSecondSold(jobj.getString("sold"));
					product.setSecondImage(jobj.getString("pic_url"));
					product.setSecondPrice(jobj.getString("now_price"));
					product.setSecondOriginalPrice(jobj.getString("origin_price"));
					product.setSecondDetail(jobj.getString("discount"));
					product.setSecondLikes(jobj.getString("total_love_number"));
					product.setHasSecond(true);
					items.add(product);
					awaitingSecond = false;
				}
			}
			if (product == null) {
				return null;
			}
			return items;
		}
		return null;
	}

	/**
	 * Pairs items from "list" like loadDetailedItems, adding start_discount and is_onsale; the
	 * second slot stores them through setSecondSource and setSecondTag.
	 */
	public List<Product2> loadSaleItems(String spec, Context context)
			throws Exception {
		List<Product2> items = new ArrayList<Product2>();
		StreamSource source = new StreamSource(context);
		Product2 product = null;
		// 得到输入流指定网络资源
		InputStream is = source.openStream(spec);
		if (is != null) {
			// 解析json获取数据
			JSONObject json = IoUtils.readJsonObject(is);
			JSONArray array = json.getJSONArray("list");
			JSONObject jobj = null;
			boolean awaitingSecond = false;
			for (int i = 0, count = array.length(); i < count; i++) {
				jobj = array.getJSONObject(i);
				if (!awaitingSecond) {
					product = new Product2(jobj.getString("num_iid"),
							jobj.getString("title"), jobj.getString("pic_url"),
							jobj.getString("now_price"),
							jobj.getString("origin_price"),
							jobj.getString("discount"),
							jobj.getString("start_discount"),
							jobj.getString("is_onsale"),
							jobj.getString("total_love_number"));
					// A product created on the last index is added at once as a single row, since
					// no partner follows.
					if (i + 1 == array.length()) {
						items.add(product);
						product.setHasSecond(false);
					}
					awaitingSecond = true;
				} else {
					product.setSecondId(jobj.getString("num_iid"));
					product.setSecondTitle(jobj.getString("title"));
					product.setSecondImage(jobj.getString("pic_url"));
					product.setSecondPrice(jobj.getString("now_price"));
					product.setSecondOriginalPrice(jobj.getString("origin_price"));
					product.setSecondDetail(jobj.getString("discount"));
					product.setSecondSource(jobj.getString("start_discount"));
					product.setSecondTag(jobj.getString("is_onsale"));
					product.setSecondLikes(jobj.getString("total_love_number"));
					product.setHasSecond(true);
					items.add(product);
					awaitingSecond = false;
				}
			}
			// An empty "list" gives null rather than an empty list.
			if (product == null) {
				return null;
			}
			return items;
		}
		return null;
	}

	/**
	 * @param context
	 *            The context.
	 * @param itemId
	 *            The item's id.
	 * @return The fetched text.
	 * @throws Exception
	 */
	public String fetchText(Context context, String itemId)
			throws Exception {
		String result = null;
		// A null or empty id returns null without any request.
		if (itemId == null || "".equals(itemId)) {
			return result;
		}
		StreamSource source = new StreamSource(context);
		// 得到输入流指定网络资源
		InputStream is = source.openStream(AppUrls.ITEM_KEY_URL + itemId);
		if (is != null) {
			// The whole body is read as text with no JSON parsing, then stored through ProductDao
			// before being returned.
			result = IoUtils.readString(is);
			new ProductDao(context).saveGuess(result);
		}
		return result;
	}

	/**
	 * No pairing here: each "data" object becomes its own Product2 row.
	 */
	public List<Product2> loadOptionalItems(Context context, String spec)
			throws Exception {
		List<Product2> items = new ArrayList<Product2>();
		StreamSource source = new StreamSource(context);
		Product2 product = null;
		// 得到输入流指定网络资源
		InputStream is = source.openStream(spec);
		if (is != null) {
			// 解析json获取数据
			JSONObject json = IoUtils.readJsonObject(is);
			JSONArray array = json.getJSONArray("data");
			JSONObject jobj = null;
			for (int i = 0, count = array.length(); i < count; i++) {
				jobj = array.getJSONObject(i);
				// optString returns an empty string for a missing key, so absent fields do not
				// throw, unlike the getString loaders; the ninth argument is title_B and discribe
				// joined with no separator.
				product = new Product2(jobj.optString("num_iid"),
						jobj.optString("title"), jobj.optString("pic_url"),
						jobj.optString("now_price"),
						jobj.optString("old_price"), jobj.optString("sold"),
						jobj.optString("time"), jobj.optString("type"), jobj
								.optString("title_B")
								+ jobj.optString("discribe"),
						jobj.optString("more"), jobj.optString("source"));
				items.add(product);
			}
			// product is only assigned inside the loop, so it is null exactly when "data" was
			// empty.
			if (product == null) {
				return null;
			}
			return items;
		}
		return null;
	}

	/**
	 * Same pairing as loadSaleItems, but entries whose "qiangpai" is "1" are skipped.
	 */
	public List<Product2> loadSaleItemsExcludingRush(String spec, Context context)
			throws Exception {
		List<Product2> items = new ArrayList<Product2>();
		StreamSource source = new StreamSource(context);
		Product2 product = null;
		// 得到输入流指定网络资源
		InputStream is = source.openStream(spec);
		if (is != null) {
			// 解析json获取数据
			JSONObject json = IoUtils.readJsonObject(is);
			JSONArray array = json.getJSONArray("list");
			JSONObject jobj = null;
			boolean awaitingSecond = false;
			for (int i = 0, count = array.length(); i < count; i++) {
				jobj = array.getJSONObject(i);
				// A skipped entry does not toggle awaitingSecond, so it fills neither slot and the
				// next kept entry takes its place.
				if ("1".equals(jobj.getString("qiangpai"))) {
					continue;
				}
				if (!awaitingSecond) {
					product = new Product2(jobj.getString("num_iid"),
							jobj.getString("title"), jobj.getString("pic_url"),
							jobj.getString("now_price"),
							jobj.getString("origin_price"),
							jobj.getString("discount"),
							jobj.getString("start_discount"),
							jobj.getString("is_onsale"),
							jobj.getString("total_love_number"));
					awaitingSecond = true;
				} else {
					product.setSecondId(jobj.getString("num_iid"));
					product.setSecondTitle(jobj.getString("title"));
					product.setSecondImage(jobj.getString("pic_url"));
					product.setSecondPrice(jobj.getString("now_price"));
					product.setSecondOriginalPrice(jobj.getString("origin_price"));
					product.setSecondDetail(jobj.getString("discount"));
					product.setSecondSource(jobj.getString("start_discount"));
					product.setSecondTag(jobj.getString("is_onsale"));
					product.setSecondLikes(jobj.getString("total_love_number"));
					product.setHasSecond(true);
					items.add(product);
					awaitingSecond = false;
				}
			}
			// A kept entry left without a partner, by an odd count or by skipped entries after
			// it, is a single row.
			if (awaitingSecond) {
				items.add(product);
				product.setHasSecond(false);
			}
			// product stays null when "list" is empty or every entry was skipped, and then the
			// method returns null.
			if (product == null) {
				return null;
			}
			return items;
		}
		return null;
	}
}
