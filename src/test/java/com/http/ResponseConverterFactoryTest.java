/*
 * Checks, against a local MockWebServer, that Retrofit with ResponseConverterFactory reads the
 * backend's JSON envelope into a BaseBean with readable code, msg and typed data, and that a time
 * value survives DES encryption plus Base64 encoding and decoding. setUp starts a fresh server and
 * builds Api on its root URL before each test, and tearDown shuts it down, so each test sees only
 * the bodies it enqueues, answered in order.
 */
package com.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.api.BaseBean;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.POST;

/**
 * The backend's envelope as the app reads it, and the Authorization header's encoding.
 */
public class ResponseConverterFactoryTest {

    interface Api {
        @POST("list")
        Call<BaseBean<List<Item>>> list();
    }

    static class Item {
        String name;
    }

    private MockWebServer server;
    private Api api;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        api = new Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(ResponseConverterFactory.create(new Gson()))
                .build().create(Api.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void envelopeCarriesCodeMessageAndTypedData() throws Exception {
        // The data array holds two items, so get(1) reads the second item's name, "b".
        server.enqueue(new MockResponse().setBody("{\"code\":\"1\",\"msg\":\"ok\",\"data\":[{\"name\":\"a\"},{\"name\":\"b\"}]}"));
        BaseBean<List<Item>> bean = api.list().execute().body();
        assertEquals("1", bean.getCode());
        assertEquals("b", bean.getData().get(1).name);

        // An envelope with no data field: the message must still arrive and data must stay null,
        // not an empty list.
        server.enqueue(new MockResponse().setBody("{\"code\":\"-2\",\"msg\":\"金币不足\"}"));
        bean = api.list().execute().body();
        assertEquals("金币不足", bean.getMsg());
        assertNull(bean.getData());
    }

    @Test
    public void authorizationHeaderRoundTrips() {
        String time = "1700000000000";
        // Encrypts then Base64-encodes the millisecond string as a header would carry it; the
        // assertion reverses both steps with decode2 and the same key.
        byte[] header = Base64.encode(DES.encrypt(time.getBytes(), "DES_KEY_PLACEHOLDER"));
        assertEquals(time, new String(DES.decrypt(Base64.decode2(new String(header)), "DES_KEY_PLACEHOLDER")));
    }
}
