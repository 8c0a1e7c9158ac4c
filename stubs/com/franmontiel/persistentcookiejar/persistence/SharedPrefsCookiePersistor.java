// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar.persistence
// .SharedPrefsCookiePersistor), not served under this package: keeps cookies in SharedPreferences,
// each as its domain and its Set-Cookie text.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The library stores each cookie serialized; here a value is the domain, a tab, then Set-Cookie
 * text, reparsed against an http URL on load, with unparsable entries skipped; there is no
 * clear().
 */
public class SharedPrefsCookiePersistor {
    private final SharedPreferences sharedPreferences;

    public SharedPrefsCookiePersistor(Context context) {
        sharedPreferences = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()) {
            String value = String.valueOf(entry.getValue());
            int tab = value.indexOf('\t');
            HttpUrl url = tab > 0 ? HttpUrl.parse("http://" + value.substring(0, tab) + "/") : null;
            Cookie cookie = url == null ? null : Cookie.parse(url, value.substring(tab + 1));
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Cookie cookie : cookies) {
            editor.putString(SetCookieCache.key(cookie), cookie.domain() + "\t" + cookie);
        }
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Cookie cookie : cookies) {
            editor.remove(SetCookieCache.key(cookie));
        }
        editor.apply();
    }
}
