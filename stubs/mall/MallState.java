package mall;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The mall server stand-in's state: the catalogue and the users from seed.json, and what requests
 * create and change (carts, messages, ...). Records are kept as JSON objects in the seed's field
 * names; each method maps them to the reply shape the app parses.
 */
public class MallState {

    public final JSONObject seed;
    public final JSONArray users;
    public final JSONArray commodities;
    public final JSONArray carts;
    public final JSONArray messages;

    private MallState(JSONObject seed) {
        this.seed = seed;
        users = seed.getJSONArray("users");
        commodities = seed.getJSONArray("commodities");
        carts = seed.getJSONArray("carts");
        messages = seed.getJSONArray("messages");
    }

    static MallState load() throws IOException {
        InputStream in = MallState.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IOException("mall/seed.json is not on the class path");
        }
        String text = MallServer.read(in);
        in.close();
        return new MallState(JSON.parseObject(text));
    }

    public static List<JSONObject> list(JSONArray array) {
        List<JSONObject> result = new ArrayList<JSONObject>();
        for (int i = 0; i < array.size(); i++) {
            result.add(array.getJSONObject(i));
        }
        return result;
    }

    public JSONObject find(JSONArray array, String key, Object value) {
        for (JSONObject o : list(array)) {
            if (String.valueOf(value).equals(String.valueOf(o.get(key)))) {
                return o;
            }
        }
        return null;
    }

    /** A record of a kind of the seed (its array's name) by one of its fields. */
    public JSONObject find(String kind, String key, Object value) {
        return find(seed.getJSONArray(kind), key, value);
    }

    /** The records whose int field holds the value, in their order. */
    public static List<JSONObject> where(JSONArray records, String key, int value) {
        List<JSONObject> result = new ArrayList<JSONObject>();
        for (JSONObject o : list(records)) {
            if (o.getIntValue(key) == value) {
                result.add(o);
            }
        }
        return result;
    }

    public JSONObject user(int userId) {
        return find(users, "iUserID", userId);
    }

    public JSONObject commodity(int infoId) {
        return find(commodities, "iInfoID", infoId);
    }

    /**
     * What the app's password for a user stands for: it sends RSA of the password the user logged
     * in with followed by the login time the server gave (UserInfoModel.getStrAPPPwd).
     */
    static String appPwdPlain(JSONObject user) {
        return user.getString("password") + user.getString("strDesTime");
    }

    /**
     * The logged-in user of a request, or null: the user id and the RSA-encrypted app password
     * under the names each method uses (p_iUserID/p_strPwd, userid/pwd ... or the V2 mUser).
     */
    public JSONObject authorize(MallServer.Request request, String idName, String pwdName) {
        String id;
        String pwd;
        if (request.json) {
            JSONObject mUser = request.body.getJSONObject("mUser");
            if (mUser == null) {
                return null;
            }
            id = mUser.getString("iUserID");
            pwd = mUser.getString("strAppPwd");
        } else {
            id = request.param(idName);
            pwd = request.param(pwdName);
        }
        if (id == null || pwd == null) {
            return null;
        }
        JSONObject user;
        try {
            user = user(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
        if (user == null) {
            return null;
        }
        try {
            return appPwdPlain(user).equals(MallKeys.decrypt(pwd)) ? user : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** A user named by id only (the methods that send no password). */
    public JSONObject userParam(MallServer.Request request, String idName) {
        return user(request.intParam(idName, -1));
    }

    public List<JSONObject> cartOf(int userId) {
        return where(carts, "iUserID", userId);
    }

    public List<JSONObject> messagesOf(int userId) {
        return where(messages, "iUserID", userId);
    }

    /** A page of a list, pageIndex counted from 1. */
    public static <T> List<T> page(List<T> all, int pageIndex, int pageSize) {
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        if (pageSize <= 0 || from >= all.size()) {
            return new ArrayList<T>();
        }
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }
}
