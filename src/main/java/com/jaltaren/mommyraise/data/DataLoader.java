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
	 * Reads the "data" array two entries per Product2, then page numbers from "info". Returns null
	 * when the stream is null or "data" is empty, so an empty page never reaches the "info"
	 * lookup.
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
			boolean swapObject = false;
			for (int i = 0; i < products.length(); i++) {
				JSONObject p = products.getJSONObject(i);
				if (!swapObject) {
					product = new Product2(p.getString("id"),
							p.getString("title"), p.getString("img"),
							p.getString("new_price"), p.getString("price"),
							p.getString("discount"), null, null, null);
					// An odd count leaves the last entry without a partner, so it is added here
					// with hasSecond false. For example, 5 entries give 3 products, the third one
					// single.
					if (i + 1 == products.length()) {
						items.add(product);
						product.setHasSecond(Boolean.valueOf(false));
					}
					swapObject = true;
				} else {
					product.setSecondId(p.getString("id"));
					product.setSecondTitle(p.getString("title"));
					product.setSecondPicUrl(p.getString("img"));
					product.setSecondNowPrice(p.getString("new_price"));
					product.setSecondOriginPrice(p.getString("price"));
					product.setSecondDiscount(p.getString("discount"));
					product.setHasSecond(Boolean.valueOf(true));
					// A product is added only once its second slot is filled, or in the single
					// case above, so no product is added twice.
					items.add(product);
					swapObject = false;
				}
			}
			// Still null only when "data" had no entries.
			if (product == null) {
				return null;
			}
			json = json.getJSONObject("info");
			result = new PagedResult(json.getString("page"),
					json.getString("total_page"), items);
		}
		return result;
	}

	/**
	 * Every two consecutive inner arrays of the top-level array are merged into one group. An odd
	 * count of inner arrays makes the ++i read past the end and throws JSONException.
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
				// Advances the outer index, so the loop's own i++ skips to the next pair.
				inners = outers.getJSONArray(++i);
				for (int j = 0; j < inners.length(); j++) {
					jobj = inners.getJSONObject(j);
					category = new Category(jobj.getString("name"),
							jobj.getString("vid"), jobj.getString("img"));
					categories.add(category);
				}
				// category is reset after each group, so null here means both arrays of this group
				// were empty; that group is stored as a null entry, not an empty list.
				if (category == null) {
					// has none data.
					categories = null;
				}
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
		AdData $ = null;
		if (appId == null || "".equals(appId)) {
			return $;
		}
		StreamSource source = new StreamSource(context);
		// 得到输入流指定网络资源
		InputStream is = source.openStream(AppUrls.SHOW_API_URL);
		if (is != null) {
			JSONObject json = IoUtils.readJsonObject(is);
			JSONArray pic = json.getJSONArray("list");
			JSONObject k1 = null;
			boolean hasAdvVersion = false;
			for (int i = 0; i < pic.length(); i++) {
				k1 = pic.getJSONObject(i);
				if (appId.equals(k1.getString("app_id"))
						&& "2".equals(k1.getString("brand"))) {
					$ = new AdData(k1.getString("img"), k1.getString("url"),
							k1.getString("advertisement"),
							k1.getString("packagename"));
					hasAdvVersion = true;
					break;
				}
			}
			// Fall back to the default entry.
			if (!hasAdvVersion) {
				for (int i = 0; i < pic.length(); i++) {
					k1 = pic.getJSONObject(i);
					if ("10086".equals(k1.getString("app_id"))
							&& "2".equals(k1.getString("brand"))) {
						$ = new AdData(k1.getString("img"),
								k1.getString("url"),
								k1.getString("advertisement"),
								k1.getString("packagename"));
						break;
					}
				}
			}
		}
		return $;
	}

	/**
	 * Builds one AdData per "data" entry from "iphoneimg", "link" and "title". An empty array
	 * yields null, not an empty list.
	 */
	public List<AdData> loadBanners(Context context, String url)
			throws Exception {
		List<AdData> $ = null;
		StreamSource source = new StreamSource(context);
		// 得到输入流指定网络资源
		InputStream is = source.openStream(url);
		if (is != null) {
			// 解析json获取数据
			JSONObject json = IoUtils.readJsonObject(is);
			$ = new ArrayList<AdData>();
			AdData ad = null;
			JSONArray array = json.getJSONArray("data");
			String imgUrl = null;
			JSONObject obj = null;
			for (int i = 0, length = array.length(); i < length; i++) {
				obj = array.getJSONObject(i);
				imgUrl = obj.getString("iphoneimg");
				ad = new AdData(imgUrl, obj.getString("link"),
						obj.getString("title"));
				$.add(ad);
			}
			if (ad == null) {
				$ = null;
			}
		}
		return $;
	}

	/**
	 * key names a top-level array of plain strings; each string becomes one Category. An empty
	 * array yields null.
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
			String title = null;
			for (int i = 0, length = array.length(); i < length; i++) {
				title = array.getString(i);
				category = new Category(title, 0);
				categories.add(category);
			}
			if (category == null) {
				categories = null;
			}
			return categories;
		}
		return null;
	}

	/**
	 * Same pairing as loadPagedItems, with this endpoint's field names and no paging info.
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
			boolean swapObject = false;
			for (int i = 0, length = arr.length(); i < length; i++) {
				JSONObject obj = arr.getJSONObject(i);
				if (!swapObject) {
					product = new Product2(obj.getString("num_iid"),
							obj.getString("title"),
							obj.getString("old_price"),
							obj.getString("now_price"), obj.getString("pic_url"));
					if (i + 1 == arr.length()) {
						dataList.add(product);
						product.setHasSecond(Boolean.valueOf(false));
					}
					swapObject = true;
				} else {
					product.setSecondId(obj.getString("num_iid"));
					product.setSecondTitle(obj.getString("title"));
					product.setSecondOriginPrice(obj.getString("old_price"));
					product.setSecondNowPrice(obj.getString("now_price"));
					product.setSecondPicUrl(obj.getString("pic_url"));
					product.setHasSecond(Boolean.valueOf(true));
					dataList.add(product);
					swapObject = false;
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
	 * One ColumnGroup per "list" entry, each carrying that entry's tags. An empty "list" yields
	 * null.
	 */
	public List<ColumnGroup> loadLinkItems(Context context, String url)
			throws Exception {
		List<ColumnGroup> $ = null;
		ColumnGroup columnGroup = null;
		StreamSource source = new StreamSource(context);
		// 得到输入流指定网络资源
		InputStream is = source.openStream(url);
		if (is != null) {
			// 解析json获取数据
			JSONObject json = IoUtils.readJsonObject(is);
			$ = new ArrayList<ColumnGroup>();
			JSONArray array = json.getJSONArray("list");
			String linkUrl = null, title = null;
			JSONObject object = null;
			for (int i = 0, length = array.length(); i < length; i++) {
				object = array.getJSONObject(i);
				linkUrl = object.getString("url");
				title = object.getString("title");
				// parseTags may return null, so a group can carry a null tag list.
				columnGroup = new ColumnGroup(linkUrl, title, parseTags(object));
				$.add(columnGroup);
			}
			if (columnGroup == null) {
				$ = null;
			}
		}
		return $;
	}

	/**
	 * A missing or malformed "data" array is printed and swallowed rather than thrown. If parsing
	 * stops partway, the tags read so far are still returned; no tags at all returns null.
	 */
	private List<ProductTag> parseTags(JSONObject object) {
		List<ProductTag> $ = new ArrayList<ProductTag>();
		ProductTag tag = null;
		try {
			JSONArray array = object.getJSONArray("data");
			for (int i = 0; i < array.length(); i++) {
				// Reassigns only the local parameter; the caller's object is not affected.
				object = array.getJSONObject(i);
				tag = new ProductTag(object.getString("tag_id"));
				$.add(tag);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (tag == null) {
			$ = null;
		}
		return $;
	}

	/**
	 * Each inner array of "data" becomes one list of Questions, in order.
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
				question = null;
				inners = outers.getJSONArray(i);
				for (int j = 0; j < inners.length(); j++) {
					jobj = inners.getJSONObject(j);
					question = new Question(jobj.getString("title"),
							jobj.getString("ask"));
					questions.add(question);
				}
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
	 * Same pairing as loadPagedItems, with sold and love-count fields in both slots.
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
			boolean swapObject = false;
			for (int i = 0, count = array.length(); i < count; i++) {
				jobj = array.getJSONObject(i);
				if (!swapObject) {
					product = new Product2(jobj.getString("num_iid"),
							jobj.getString("title"), jobj.getString("sold"),
							jobj.getString("pic_url"),
							jobj.getString("now_price"),
							jobj.getString("origin_price"),
							jobj.getString("discount"),
							jobj.getString("total_love_number"));
					if (i + 1 == array.length()) {
						items.add(product);
						product.setHasSecond(Boolean.valueOf(false));
					}
					swapObject = true;
				} else {
					product.setSecondId(jobj.getString("num_iid"));
					product.setSecondTitle(jobj.getString("title"));
					product.setSecondSold(jobj.getString("sold"));
					product.setSecondPicUrl(jobj.getString("pic_url"));
					product.setSecondNowPrice(jobj.getString("now_price"));
					product.setSecondOriginPrice(jobj.getString("origin_price"));
					product.setSecondDiscount(jobj.getString("discount"));
					product.setSecondLoveCount(jobj.getString("total_love_number"));
					product.setHasSecond(Boolean.valueOf(true));
					items.add(product);
					swapObject = false;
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
	 * Same pairing over "list", including discount-start, on-sale and love-count fields.
	 */
	public List<Product2> loadItemsExcludingRush(String spec, Context context)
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
			boolean swapObject = false;
			for (int i = 0, count = array.length(); i < count; i++) {
				jobj = array.getJSONObject(i);
				if (!swapObject) {
					product = new Product2(jobj.getString("num_iid"),
							jobj.getString("title"), jobj.getString("pic_url"),
							jobj.getString("now_price"),
							jobj.getString("origin_price"),
							jobj.getString("discount"),
							jobj.getString("start_discount"),
							jobj.getString("is_onsale"),
							jobj.getString("total_love_number"));
					if (i + 1 == array.length()) {
						items.add(product);
						product.setHasSecond(Boolean.valueOf(false));
					}
					swapObject = true;
				} else {
					product.setSecondId(jobj.getString("num_iid"));
					product.setSecondTitle(jobj.getString("title"));
					product.setSecondPicUrl(jobj.getString("pic_url"));
					product.setSecondNowPrice(jobj.getString("now_price"));
					product.setSecondOriginPrice(jobj.getString("origin_price"));
					product.setSecondDiscount(jobj.getString("discount"));
					product.setSecondStartDiscount(jobj.getString("start_discount"));
					product.setSecondOnSale(jobj.getString("is_onsale"));
					product.setSecondLoveCount(jobj.getString("total_love_number"));
					product.setHasSecond(Boolean.valueOf(true));
					items.add(product);
					swapObject = false;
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
	 * @param context
	 *            The context.
	 * @param productName
	 *            The text to get.
	 * @return The fetched text.
	 * @throws Exception
	 */
	public String fetchText(Context context, String productName)
			throws Exception {
		String result = null;
		if (productName == null || "".equals(productName)) {
			return result;
		}
		StreamSource source = new StreamSource(context);
		// 得到输入流指定网络资源
		InputStream is = source.openStream(AppUrls.ITEM_KEY_URL + productName);
		if (is != null) {
			result = IoUtils.readString(is);
			// Runs only after the whole stream was read, so a read failure saves nothing.
			new ProductDao(context).saveGuess(result);
		}
		return result;
	}

	/**
	 * One Product2 per entry, no pairing. optString lets missing fields pass where getString would
	 * throw.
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
			// Still null only when "data" had no entries.
			if (product == null) {
				return null;
			}
			return items;
		}
		return null;
	}

	/**
	 * Same pairing as loadItemsExcludingRush, but entries whose "qiangpai" is "1" are skipped.
	 */
	public List<Product2> loadProductListWithSales(String spec, Context context)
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
			boolean swapObject = false;
			for (int i = 0, count = array.length(); i < count; i++) {
				jobj = array.getJSONObject(i);
				// A skipped entry does not toggle swapObject, so it fills neither slot and the
				// next kept entry takes its place.
				if ("1".equals(jobj.getString("qiangpai"))) {
					continue;
				}
				if (!swapObject) {
					product = new Product2(jobj.getString("num_iid"),
							jobj.getString("title"), jobj.getString("pic_url"),
							jobj.getString("now_price"),
							jobj.getString("origin_price"),
							jobj.getString("discount"),
							jobj.getString("start_discount"),
							jobj.getString("is_onsale"),
							jobj.getString("total_love_number"));
					swapObject = true;
				} else {
					product.setSecondId(jobj.getString("num_iid"));
					product.setSecondTitle(jobj.getString("title"));
					product.setSecondPicUrl(jobj.getString("pic_url"));
					product.setSecondNowPrice(jobj.getString("now_price"));
					product.setSecondOriginPrice(jobj.getString("origin_price"));
					product.setSecondDiscount(jobj.getString("discount"));
					product.setSecondStartDiscount(jobj.getString("start_discount"));
					product.setSecondOnSale(jobj.getString("is_onsale"));
					product.setSecondLoveCount(jobj.getString("total_love_number"));
					product.setHasSecond(Boolean.valueOf(true));
					items.add(product);
					swapObject = false;
				}
			}
			// A kept entry left without a partner, by an odd count or by skipped entries after
			// it, is a single row.
			if (swapObject) {
				items.add(product);
				product.setHasSecond(Boolean.valueOf(false));
			}
			if (product == null) {
				return null;
			}
			return items;
		}
		return null;
	}
}
