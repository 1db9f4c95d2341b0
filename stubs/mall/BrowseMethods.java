package mall;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mall.MallServer.Reply;
import mall.MallServer.Request;

/** The mall server stand-in's methods for browsing: home page, hot-sell boards, specials and topics, brand exclusives, categories, brands, malls, search. */
class BrowseMethods {

    static void register(MallServer server) {
        final MallState state = server.state();

        // ---- Main-app home page ----

        server.register("HomePageShow", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONArray sections = new JSONArray();
                for (JSONObject module : MallState.list(state.seed.getJSONArray("homeModules"))) {
                    String type = module.getString("modelType");
                    JSONArray result = new JSONArray();
                    if ("HotData".equals(type)) {
                        result.addAll(module.getJSONArray("banners"));
                    } else if ("IcoData".equals(type)) {
                        result.addAll(module.getJSONArray("icons"));
                    } else if ("OrdersCommodityData".equals(type)) {
                        for (JSONObject c : MallState.page(newestOrdered(state), 1, 10)) {
                            result.add(orderedCommodity(state, c));
                        }
                    } else if ("SpecialData".equals(type)) {
                        for (Object id : module.getJSONArray("specialIDs")) {
                            result.add(special(state, state.find("specials", "iSpecialID", id)));
                        }
                    } else if ("BrandExclusiveData".equals(type)) {
                        for (Object id : module.getJSONArray("brandExclusiveIDs")) {
                            result.add(brandExclusive(state, state.find("brandExclusives", "iBrandExclusiveID", id)));
                        }
                    }
                    if (result.isEmpty()) {
                        continue;
                    }
                    JSONObject section = new JSONObject(true);
                    section.put("title", module.getString("title"));
                    section.put("modelType", type);
                    // the app reads each section's result as a JSON text
                    section.put("result", result.toJSONString());
                    sections.add(section);
                }
                return Reply.envelope(200, "", sections);
            }
        });

        server.register("GetNewOrdersCommodityList", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONArray array = new JSONArray();
                for (JSONObject c : MallState.page(newestOrdered(state), request.intParam("iPageIndex", 1), request.intParam("iPageSize", 20))) {
                    array.add(orderedCommodity(state, c));
                }
                return Reply.json(array);
            }
        });

        // ---- Hot-sell boards (V2 JSON) ----

        server.register("GetAppHotCommoditysType", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                String catUrl = request.param("strCatUrl", "");
                List<JSONObject> types = new ArrayList<JSONObject>();
                for (JSONObject t : MallState.list(state.seed.getJSONArray("hotSellTypes"))) {
                    if (catUrl.isEmpty() || catUrl.equals(t.getString("CatUrl"))) {
                        types.add(t);
                    }
                }
                sortByInt(types, "Orderby");
                JSONArray array = new JSONArray();
                for (JSONObject t : Methods.page(types, request, "iPageIndex", "iPageSize", 20)) {
                    JSONObject o = new JSONObject(true);
                    o.put("title", t.getString("CatName"));
                    o.put("CatName", t.getString("CatName"));
                    o.put("CatUrl", t.getString("CatUrl"));
                    o.put("Orderby", t.getIntValue("Orderby"));
                    array.add(o);
                }
                JSONObject result = new JSONObject(true);
                result.put("infolist", array);
                return Reply.ok(result);
            }
        });

        server.register("GetAppHotCommoditysListByType", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                List<JSONObject> ranked = new ArrayList<JSONObject>();
                for (JSONObject c : MallState.list(state.commodities)) {
                    if (Methods.inCategory(state, c, request.param("strCatUrl", ""))) {
                        ranked.add(c);
                    }
                }
                Collections.sort(ranked, new Comparator<JSONObject>() {
                    @Override
                    public int compare(JSONObject a, JSONObject b) {
                        return Double.compare(b.getDoubleValue("doubleHotDegree"), a.getDoubleValue("doubleHotDegree"));
                    }
                });
                int pageIndex = request.intParam("iPageIndex", 1);
                int pageSize = request.intParam("iPageSize", 20);
                int rank = (pageIndex - 1) * pageSize;
                JSONArray array = new JSONArray();
                for (JSONObject c : MallState.page(ranked, pageIndex, pageSize)) {
                    JSONObject mall = Methods.mall(state, c.getString("strMallUrl"));
                    JSONObject o = new JSONObject(true);
                    o.put("iInfoid", c.getIntValue("iInfoID"));
                    o.put("strInfoTitle", c.getString("strInfoTitle"));
                    o.put("strCatUrl", c.getString("strCatUrl"));
                    o.put("strCatName", Methods.category(state, c.getString("strCatUrl")).getString("strCatName"));
                    o.put("strMainImage", c.getString("strMainImage"));
                    o.put("strImageArray", c.getString("strImageArray"));
                    o.put("strCommodityPrice", c.getString("strCommodityPrice"));
                    o.put("decOrginalPriceRMB", c.getDoubleValue("decOrginalPriceRMB"));
                    o.put("decMaxPriceRMB", c.getDoubleValue("decMaxPriceRMB"));
                    o.put("decMinPriceRMB", c.getDoubleValue("decMinPriceRMB"));
                    o.put("strMallUrl", c.getString("strMallUrl"));
                    o.put("strMallName", mall.getString("strMallName"));
                    o.put("btCountry", c.getIntValue("btCountry"));
                    o.put("strRedirectUrl", c.getString("strRedirectUrl"));
                    o.put("dtInfoTime", c.getString("dtInfoTime"));
                    o.put("dtUpdateTime", c.getString("dtInfoTime"));
                    o.put("btIsPurchasing", c.getIntValue("iIsPurchasing"));
                    o.put("doubleHotDegree", c.getDoubleValue("doubleHotDegree"));
                    o.put("iRank", ++rank);
                    o.put("iOrderID", rank);
                    array.add(o);
                }
                JSONObject result = new JSONObject(true);
                result.put("infolist", array);
                return Reply.ok(result);
            }
        });

        // ---- Specials and topics ----

        server.register("SpecialListQuery", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                int parent = request.intParam("p_iParentSpecialID", 0);
                int type = request.intParam("p_btSpecialType", 0);
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (JSONObject s : MallState.list(state.seed.getJSONArray("specials"))) {
                    if (s.getIntValue("iParentSpecialID") == parent && (type == 0 || s.getIntValue("btSpecialType") == type)) {
                        found.add(s);
                    }
                }
                JSONArray array = new JSONArray();
                for (JSONObject s : Methods.page(found, request, "p_iPageIndex", "p_iPageSize", 10)) {
                    array.add(special(state, s));
                }
                return Reply.json(array);
            }
        });

        server.register("SpecialInfoBySpecialID", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject s = state.find("specials", "iSpecialID", request.intParam("p_iSpecialID", 0));
                return Reply.json(Methods.arrayOf(s == null ? null : special(state, s)));
            }
        });

        // ---- Brand exclusives ----

        server.register("BrandExclusiveListQueryWithInfo", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONArray array = new JSONArray();
                for (JSONObject b : MallState.page(MallState.list(state.seed.getJSONArray("brandExclusives")),
                        request.intParam("p_iPageIndex", 1), request.intParam("p_iPageSize", 10))) {
                    array.add(brandExclusive(state, b));
                }
                return Reply.json(array);
            }
        });

        server.register("BrandExclusiveInfoByBrandExclusiveID", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                JSONObject b = state.find("brandExclusives", "iBrandExclusiveID", request.intParam("iBrandExclusiveID", 0));
                if (b == null) {
                    return Reply.envelope(404, "品牌尖货不存在", null);
                }
                return Reply.ok(brandExclusive(state, b));
            }
        });

        // ---- Categories, brands, malls ----

        server.register("GetHotTagGroupJson", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                List<JSONObject> groups = MallState.list(state.seed.getJSONArray("hotTagGroups"));
                sortByInt(groups, "iOrderBy");
                JSONArray array = new JSONArray();
                for (JSONObject g : groups) {
                    JSONArray tags = new JSONArray();
                    for (Object url : g.getJSONArray("tagUrls")) {
                        tags.add(tag(state, g.getString("strGroupUrl"), String.valueOf(url)));
                    }
                    JSONObject o = new JSONObject(true);
                    o.put("strGroupUrl", g.getString("strGroupUrl"));
                    o.put("strGroupName", g.getString("strGroupName"));
                    o.put("strGroupEngName", g.getString("strGroupEngName"));
                    o.put("strGroupImage", g.getString("strGroupImage"));
                    o.put("iShowType", g.getIntValue("iShowType"));
                    o.put("iShowFlag", 1);
                    o.put("iOrderBy", g.getIntValue("iOrderBy"));
                    o.put("ListHotTag", tags);
                    array.add(o);
                }
                return Reply.json(array);
            }
        });

        server.register("GetParentCatagoryListJson", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                return Reply.json(childCategories(state, null));
            }
        });

        server.register("GetChildCatagoryListJson", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                return Reply.json(childCategories(state, request.param("parentUrl", "")));
            }
        });

        server.register("GetThreeLevelCatagoryListJson", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                // the third-level categories below the parent, at whatever depth it sits
                String parentUrl = request.param("parentUrl", "");
                JSONArray array = new JSONArray();
                for (JSONObject cat : MallState.list(state.seed.getJSONArray("categories"))) {
                    if (cat.getIntValue("iLevel") == 3 && !parentUrl.equals(cat.getString("strCatUrl"))
                            && path(state, cat, "strCatUrl").contains("/" + parentUrl + "/")) {
                        array.add(categoryBean(state, cat));
                    }
                }
                return Reply.envelope(200, "", array);
            }
        });

        server.register("GetHotCatBrand", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                // per second-level category, the brands its commodities carry
                JSONArray array = new JSONArray();
                for (JSONObject cat : MallState.list(state.seed.getJSONArray("categories"))) {
                    if (cat.getIntValue("iLevel") != 2) {
                        continue;
                    }
                    Map<String, JSONObject> brands = new LinkedHashMap<String, JSONObject>();
                    for (JSONObject c : MallState.list(state.commodities)) {
                        if (Methods.inCategory(state, c, cat.getString("strCatUrl")) && !brands.containsKey(c.getString("strBrandUrl"))) {
                            JSONObject brand = Methods.brand(state, c.getString("strBrandUrl"));
                            JSONObject o = new JSONObject(true);
                            o.put("strBrandUrl", brand.getString("strBrandUrl"));
                            o.put("strBrandName", brand.getString("strBrandName"));
                            o.put("strBrandEngName", brand.getString("strBrandEngName"));
                            o.put("strBrandLogo", brand.getString("strBrandLogo"));
                            brands.put(c.getString("strBrandUrl"), o);
                        }
                    }
                    if (brands.isEmpty()) {
                        continue;
                    }
                    JSONObject group = new JSONObject(true);
                    group.put("catname", cat.getString("strCatName"));
                    group.put("result", new JSONArray(new ArrayList<Object>(brands.values())));
                    array.add(group);
                }
                return Reply.envelope(200, "", array);
            }
        });

        server.register("GetBrandList", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                // grouped by letter, A-Z, as the index expects
                List<JSONObject> brands = MallState.list(state.seed.getJSONArray("brands"));
                Collections.sort(brands, new Comparator<JSONObject>() {
                    @Override
                    public int compare(JSONObject a, JSONObject b) {
                        return a.getString("strBrandEngName").compareToIgnoreCase(b.getString("strBrandEngName"));
                    }
                });
                JSONArray array = new JSONArray();
                int order = 0;
                for (JSONObject b : brands) {
                    JSONObject o = new JSONObject(true);
                    o.put("BrandUrl", b.getString("strBrandUrl"));
                    o.put("BrandName", b.getString("strBrandName"));
                    o.put("BrandEngName", b.getString("strBrandEngName"));
                    o.put("BrandShortEngName", b.getString("strBrandEngName"));
                    o.put("BrandShortName", b.getString("strBrandName"));
                    o.put("BrandLogo", b.getString("strBrandLogo"));
                    o.put("BrandLetter", letter(b.getString("strBrandEngName")));
                    o.put("Orderby", ++order);
                    o.put("ShowFlag", 1);
                    o.put("DeleteFlag", 0);
                    array.add(o);
                }
                return Reply.json(array);
            }
        });

        server.register("GetMallCatagoryListJson", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                // by letter, A-Z, as the index expects
                int nation = request.intParam("mallNation", 0);
                List<JSONObject> malls = MallState.list(state.seed.getJSONArray("malls"));
                Collections.sort(malls, new Comparator<JSONObject>() {
                    @Override
                    public int compare(JSONObject a, JSONObject b) {
                        return a.getString("strEngMallName").compareToIgnoreCase(b.getString("strEngMallName"));
                    }
                });
                JSONArray array = new JSONArray();
                for (JSONObject m : malls) {
                    if (nation == 0 || m.getIntValue("iMallNation") == nation) {
                        JSONObject o = new JSONObject(true);
                        o.put("MallUrl", m.getString("strMallUrl"));
                        o.put("MallName", m.getString("strMallName"));
                        o.put("EngMallName", m.getString("strEngMallName"));
                        o.put("Letter", letter(m.getString("strEngMallName")));
                        o.put("MallImage", m.getString("strMallLogo"));
                        o.put("Country", m.getIntValue("iCountry"));
                        o.put("MallNation", m.getIntValue("iMallNation"));
                        o.put("ShowFlag", 1);
                        o.put("MobileFlag", 1);
                        array.add(o);
                    }
                }
                return Reply.json(array);
            }
        });

        // ---- Search ----

        server.register("GetAssociationTagJson", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                String word = request.param("keyWord", "").trim().toLowerCase();
                JSONArray array = new JSONArray();
                if (word.isEmpty()) {
                    return Reply.json(array);
                }
                JSONArray cats = new JSONArray();
                for (JSONObject cat : MallState.list(state.seed.getJSONArray("categories"))) {
                    if (cat.getString("strCatName").toLowerCase().contains(word)) {
                        cats.add(tag(state, "CatUrl", cat.getString("strCatUrl")));
                    }
                }
                JSONArray brands = new JSONArray();
                for (JSONObject b : MallState.list(state.seed.getJSONArray("brands"))) {
                    if (b.getString("strBrandName").toLowerCase().contains(word) || b.getString("strBrandEngName").toLowerCase().contains(word)) {
                        brands.add(tag(state, "BrandUrl", b.getString("strBrandUrl")));
                    }
                }
                JSONArray malls = new JSONArray();
                for (JSONObject m : MallState.list(state.seed.getJSONArray("malls"))) {
                    if (m.getString("strMallName").toLowerCase().contains(word) || m.getString("strEngMallName").toLowerCase().contains(word)) {
                        malls.add(tag(state, "MallUrl", m.getString("strMallUrl")));
                    }
                }
                addGroup(array, "CatUrl", "分类", cats);
                addGroup(array, "BrandUrl", "品牌", brands);
                addGroup(array, "MallUrl", "商城", malls);
                return Reply.json(array);
            }
        });

        server.register("GetInfoListWithBrandJson_V2", new MallServer.Method() {
            @Override
            public Reply call(Request request) {
                List<JSONObject> found = search(state, request, null);
                int price0 = request.intParam("smallPrice", 0);
                int price1 = request.intParam("bigPrice", 0);
                List<JSONObject> priced = new ArrayList<JSONObject>();
                for (JSONObject c : found) {
                    double price = c.getDoubleValue("decMinPriceRMB");
                    if (price >= price0 && (price1 <= 0 || price <= price1)) {
                        priced.add(c);
                    }
                }
                sort(priced, request.intParam("orderBy", 0));
                List<JSONObject> page = Methods.page(priced, request, "pageIndex", "pageSize", 20);
                if (page.isEmpty()) {
                    return Reply.envelope(404, "没有找到相关商品", null);
                }
                JSONArray infoList = new JSONArray();
                for (JSONObject c : page) {
                    infoList.add(Methods.infoListItem(state, c));
                }
                // each filter group offers what the other filters leave
                JSONArray filterList = new JSONArray();
                filterList.add(filterGroup(state, request, "CatUrl", "catUrl", "商品分类"));
                filterList.add(filterGroup(state, request, "BrandUrl", "brandUrl", "品牌"));
                filterList.add(filterGroup(state, request, "MallUrl", "mallUrl", "店铺"));
                JSONObject result = new JSONObject(true);
                result.put("infoList", infoList);
                result.put("filterList", filterList);
                return Reply.envelope(200, "", result);
            }
        });
    }

    /** The commodities a search request asks for, before the price range; skip names one filter param to leave out. */
    static List<JSONObject> search(MallState state, Request request, String skip) {
        String words = request.param("keyWord", "");
        int isPurchasing = request.intParam("isPurchasing", 0);
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject c : MallState.list(state.commodities)) {
            if (("catUrl".equals(skip) || Methods.inCategory(state, c, request.param("catUrl", "")))
                    && ("brandUrl".equals(skip) || Methods.matches(c.getString("strBrandUrl"), request.param("brandUrl", "")))
                    && ("mallUrl".equals(skip) || Methods.matches(c.getString("strMallUrl"), request.param("mallUrl", "")))
                    && !Methods.excluded(c.getString("strMallUrl"), request.param("exceptMallUrl", ""))
                    && (isPurchasing == 0 || c.getIntValue("iIsPurchasing") == isPurchasing)
                    && hasWords(state, c, words)) {
                found.add(c);
            }
        }
        return found;
    }

    /** Every comma-separated keyword occurs in the title, the brand's names or the category's name. */
    static boolean hasWords(MallState state, JSONObject c, String words) {
        JSONObject brand = Methods.brand(state, c.getString("strBrandUrl"));
        String text = (c.getString("strInfoTitle") + " " + brand.getString("strBrandName") + " " + brand.getString("strBrandEngName")
                + " " + Methods.category(state, c.getString("strCatUrl")).getString("strCatName")).toLowerCase();
        for (String w : words.split(",")) {
            if (!w.trim().isEmpty() && !text.contains(w.trim().toLowerCase())) {
                return false;
            }
        }
        return true;
    }

    /** orderBy 1 = price high to low, 2 = low to high, else newest first. */
    static void sort(List<JSONObject> commodities, final int orderBy) {
        if (orderBy != 1 && orderBy != 2) {
            Methods.newestFirst(commodities);
            return;
        }
        Collections.sort(commodities, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                int c = Double.compare(a.getDoubleValue("decMinPriceRMB"), b.getDoubleValue("decMinPriceRMB"));
                return orderBy == 1 ? -c : c;
            }
        });
    }

    /** A filter group (SearchFilterListBean): the categories, brands or malls of the commodities the other filters leave. */
    static JSONObject filterGroup(MallState state, Request request, String groupUrl, String param, String groupName) {
        Map<String, JSONObject> tags = new LinkedHashMap<String, JSONObject>();
        String field = "catUrl".equals(param) ? "strCatUrl" : "brandUrl".equals(param) ? "strBrandUrl" : "strMallUrl";
        for (JSONObject c : search(state, request, param)) {
            String url = c.getString(field);
            if (!tags.containsKey(url)) {
                tags.put(url, tag(state, groupUrl, url));
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("strGroupUrl", groupUrl);
        o.put("strGroupName", groupName);
        o.put("iShowFlag", 1);
        o.put("ListHotTag", new JSONArray(new ArrayList<Object>(tags.values())));
        return o;
    }

    static void addGroup(JSONArray array, String groupUrl, String groupName, JSONArray tags) {
        if (tags.isEmpty()) {
            return;
        }
        JSONObject o = new JSONObject(true);
        o.put("strGroupUrl", groupUrl);
        o.put("strGroupName", groupName);
        o.put("ListHotTag", tags);
        array.add(o);
    }

    /** A tag (HotTagGroupBean) of a group: a category, brand or mall by its url, or a keyword. */
    static JSONObject tag(MallState state, String groupUrl, String url) {
        JSONObject o = new JSONObject(true);
        o.put("strGroupUrl", groupUrl);
        o.put("strTagUrl", url);
        if ("CatUrl".equals(groupUrl)) {
            o.put("strTagName", Methods.category(state, url).getString("strCatName"));
        } else if ("BrandUrl".equals(groupUrl)) {
            JSONObject brand = Methods.brand(state, url);
            o.put("strTagName", brand.getString("strBrandName"));
            o.put("strTagEngName", brand.getString("strBrandEngName"));
            o.put("strTagImage", brand.getString("strBrandLogo"));
        } else if ("MallUrl".equals(groupUrl)) {
            JSONObject mall = Methods.mall(state, url);
            o.put("strTagName", mall.getString("strMallName"));
            o.put("strTagEngName", mall.getString("strEngMallName"));
            o.put("strTagImage", mall.getString("strMallLogo"));
        } else {
            o.put("strTagName", url);
        }
        return o;
    }

    /** "/a/b/c/": the category's urls (or names) from the top down. */
    static String path(MallState state, JSONObject cat, String field) {
        String path = "/";
        for (JSONObject node = cat; node != null; node = node.getString("strParentUrl") == null ? null
                : state.find("categories", "strCatUrl", node.getString("strParentUrl"))) {
            path = "/" + node.getString(field) + path;
        }
        return path;
    }

    /** The categories right below a parent (null: the top ones), as CategoryBean. */
    static JSONArray childCategories(MallState state, String parentUrl) {
        JSONArray array = new JSONArray();
        for (JSONObject cat : MallState.list(state.seed.getJSONArray("categories"))) {
            String parent = cat.getString("strParentUrl");
            if (parentUrl == null ? parent == null : parentUrl.equals(parent)) {
                array.add(categoryBean(state, cat));
            }
        }
        return array;
    }

    /** A category as CategoryBean. */
    static JSONObject categoryBean(MallState state, JSONObject cat) {
        JSONObject parent = Methods.category(state, cat.getString("strParentUrl"));
        JSONObject o = new JSONObject(true);
        o.put("CatUrl", cat.getString("strCatUrl"));
        o.put("CatName", cat.getString("strCatName"));
        o.put("ParentUrl", cat.getString("strParentUrl"));
        o.put("ParentName", parent.getString("strCatName"));
        String urls = path(state, cat, "strCatUrl");
        String names = path(state, cat, "strCatName");
        o.put("UrlPath", urls.substring(1, urls.length() - 1));
        o.put("NamePath", names.substring(1, names.length() - 1));
        o.put("LevelID", cat.getIntValue("iLevel"));
        o.put("CatImage", "http://img.mall.example/cat/" + cat.getString("strCatUrl") + ".jpg");
        return o;
    }

    static String letter(String engName) {
        return engName == null || engName.isEmpty() ? "#" : engName.substring(0, 1).toUpperCase();
    }

    static void sortByInt(List<JSONObject> list, final String key) {
        Collections.sort(list, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Integer.compare(a.getIntValue(key), b.getIntValue(key));
            }
        });
    }

    /** A special (Special / SpecialInfo) with its parent's name and its commodities. */
    static JSONObject special(MallState state, JSONObject s) {
        JSONObject parent = state.find("specials", "iSpecialID", s.getIntValue("iParentSpecialID"));
        JSONObject o = new JSONObject(true);
        for (String key : new String[]{"iSpecialID", "strSpecialName", "strSpecialImage", "strSpecialIcon", "strSpecialDetailImage",
                "strSpecialContent", "iParentSpecialID", "btSpecialType", "btSpecialLevel"}) {
            o.put(key, s.get(key));
        }
        o.put("strParentSpecialName", parent == null ? "" : parent.getString("strSpecialName"));
        o.put("listRecommendInfo", recommended(state, s.getJSONArray("infoIDs")));
        return o;
    }

    /** A brand exclusive (BrandExclusiveBean) with its brand's name and its commodities. */
    static JSONObject brandExclusive(MallState state, JSONObject b) {
        JSONObject o = new JSONObject(true);
        for (String key : new String[]{"iBrandExclusiveID", "strBrandExclusiveTitle", "strBrandImage", "strBrandDetailImage", "strBrandContent"}) {
            o.put(key, b.get(key));
        }
        o.put("strBrandName", Methods.brand(state, b.getString("strBrandUrl")).getString("strBrandName"));
        o.put("listRecommendInfo", recommended(state, b.getJSONArray("infoIDs")));
        return o;
    }

    /** Commodities as listRecommendInfo. */
    static JSONArray recommended(MallState state, JSONArray infoIDs) {
        JSONArray array = new JSONArray();
        for (Object id : infoIDs) {
            JSONObject c = state.commodity(((Number) id).intValue());
            if (c == null) {
                continue;
            }
            JSONObject o = orderedCommodity(state, c);
            o.remove("InfoType");
            o.put("infoType", c.getIntValue("infoType"));
            o.put("strSubtitle", c.getString("strEditorRemark"));
            o.put("dtInfoTime", c.getString("dtInfoTime"));
            o.put("dtUpdateTime", c.getString("dtInfoTime"));
            o.put("strInfoUrl", c.getString("strRedirectUrl"));
            o.put("strCatUrl", c.getString("strCatUrl"));
            o.put("BrandLogo", Methods.brand(state, c.getString("strBrandUrl")).getString("strBrandLogo"));
            o.put("isTop", c.getIntValue("isTop"));
            array.add(o);
        }
        return array;
    }

    /** A commodity as NewestOrderCommodityBean (and, with infoType, the home page's NewestOrderBean). */
    static JSONObject orderedCommodity(MallState state, JSONObject c) {
        JSONObject mall = Methods.mall(state, c.getString("strMallUrl"));
        JSONObject m = new JSONObject(true);
        m.put("strMallName", mall.getString("strMallName"));
        m.put("strMallUrl", c.getString("strMallUrl"));
        JSONObject o = new JSONObject(true);
        o.put("iInfoID", c.getIntValue("iInfoID"));
        o.put("strInfoTitle", c.getString("strInfoTitle"));
        o.put("strMainImage", c.getString("strMainImage"));
        o.put("strCommodityPrice", c.getString("strCommodityPrice"));
        o.put("decMinPriceRMB", c.getDoubleValue("decMinPriceRMB"));
        o.put("decMaxPriceRMB", c.getDoubleValue("decMaxPriceRMB"));
        o.put("decOrginalPriceRMB", c.getDoubleValue("decOrginalPriceRMB"));
        o.put("btCountry", c.getIntValue("btCountry"));
        o.put("btSaleStatus", c.getIntValue("btSaleStatus"));
        o.put("iIsPurchasing", c.getIntValue("iIsPurchasing"));
        o.put("InfoType", c.getIntValue("infoType"));
        o.put("mall", m);
        return o;
    }

    /** The commodities of the paid orders, newest order first, each once. */
    static List<JSONObject> newestOrdered(MallState state) {
        List<JSONObject> orders = new ArrayList<JSONObject>();
        for (JSONObject order : MallState.list(state.seed.getJSONArray("orders"))) {
            if (order.getIntValue("iIsPay") == 1 && order.getIntValue("iOrderStatus") != 7) {
                orders.add(order);
            }
        }
        Methods.newestFirst(orders, "dtOrderTime");
        Map<Integer, JSONObject> commodities = new LinkedHashMap<Integer, JSONObject>();
        for (JSONObject order : orders) {
            for (JSONObject item : MallState.list(order.getJSONArray("commodities"))) {
                JSONObject c = state.commodity(item.getIntValue("iInfoID"));
                if (c != null && !commodities.containsKey(item.getIntValue("iInfoID"))) {
                    commodities.put(item.getIntValue("iInfoID"), c);
                }
            }
        }
        return new ArrayList<JSONObject>(commodities.values());
    }
}
