/*
 * Stands in for the app's backend server (the endpoints of com.api.ApiService the app calls), which
 * cannot be reached here: a small HTTP server on okhttp's MockWebServer, on 127.0.0.1 and a free
 * port, holding its state in memory (State) and answering in com.api.BaseBean's shape
 * {"code","msg","data"} with data computed from that state: Constants.CODE_SUCCESS "1",
 * CODE_LOGIN_INVALID "-1" for an unknown or empty token, CODE_COIN_LACK "-2" when coins are short,
 * "0" with a Chinese message for any other refusal. It also serves the uploads of the OSS stand-in
 * (PUT and GET of /oss/<bucket>/<objectKey>) and the web pages its answers link to (/page/...).
 *
 * Use: Backend b = Backend.start(); point the app at b.baseUrl() (KEY_ENVIRONMENT
 * "ENVIRONMENT_LOCAL_TEST", KEY_ENVIRONMENT_LOCAL the base url); b.shutdown() at the end.
 * Hooks for a run: the SMS code last sent to a number, the login mode device login answers, the
 * members seeded to browse, and other members acting as the real server would see them (call the
 * app's user, answer, hang up, send a chat message, post a short video, wait for a random match), a minute of call time
 * passing, a real-person review passed, a member frozen, a system message, a notice, a new app version.
 */
package backend;

import com.alibaba.sdk.android.oss.OSSClient;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import backend.State.Call;
import backend.State.Member;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class Backend {
    /** One endpoint: computes the answer's data from the request and the state. */
    interface Handler {
        Object handle(Req r);
    }

    /** A refusal answered with its code and message. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A 1x1 picture served for the seeded catalogue's images (avatars, gifts, banners). */
    private static final byte[] PLACEHOLDER = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final State state;
    private final CallsApi calls;
    private final ScheduledExecutorService clock;

    private Backend() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return Backend.this.dispatch(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        state = new State("http://127.0.0.1:" + server.getPort());
        OSSClient.setUploadBase(state.base);
        new AccountApi(this, state);
        new SocialApi(this, state);
        new MomentsApi(this, state);
        calls = new CallsApi(this, state);
        new MoneyApi(this, state);
        new TasksApi(this, state);
        synchronized (state) {
            state.seed();
        }
        clock = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "backend-clock");
            t.setDaemon(true);
            return t;
        });
        clock.scheduleAtFixedRate(() -> {
            synchronized (state) {
                calls.tick();
            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    /** Starts a server with a fresh state and returns it. */
    public static Backend start() {
        try {
            return new Backend();
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    /** "http://127.0.0.1:PORT/", the base the app's Retrofit client takes. */
    public String baseUrl() {
        return state.base + "/";
    }

    public void shutdown() {
        clock.shutdownNow();
        try {
            server.close();
        } catch (IOException e) {
            // already closed
        }
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    /** An endpoint that answers without a login. */
    void open(String path, Handler h) {
        routes.put(path, h);
        open.add(path);
    }

    private MockResponse dispatch(RecordedRequest rq) {
        String path = rq.getPath() == null ? "" : rq.getPath();
        String p = (path.contains("?") ? path.substring(0, path.indexOf('?')) : path).replaceFirst("^/+", "");
        if (p.startsWith("oss/")) {
            return oss(rq, p);
        }
        if (p.startsWith("page/")) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><body><h3>" + p.substring(5) + "</h3></body></html>");
        }
        Handler h = routes.get(p);
        if (h == null) {
            return new MockResponse().setResponseCode(404);
        }
        Req r = new Req(rq);
        synchronized (state) {
            r.me = state.byToken(r.header("token"));
            if (r.me != null) {
                r.me.lastSeen = State.now();
                state.settlePaid(r.me);
            } else if (!open.contains(p)) {
                return answer("-1", "登录已失效，请重新登录", null);
            }
            try {
                return answer("1", "成功", h.handle(r));
            } catch (Fail f) {
                return answer(f.code, f.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                return new MockResponse().setResponseCode(500);
            }
        }
    }

    private static MockResponse answer(String code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", State.GSON.toJsonTree(data));
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(State.GSON.toJson(o));
    }

    /** Uploads need a security token from an STS answer; anything stored is served back. */
    private MockResponse oss(RecordedRequest rq, String p) {
        if ("PUT".equals(rq.getMethod())) {
            String token = rq.getHeader("x-oss-security-token");
            if (token == null || !state.stsTokens.contains(token)) {
                return new MockResponse().setResponseCode(403);
            }
            state.files.put(p, rq.getBody().readByteArray());
            return new MockResponse().setResponseCode(200);
        }
        byte[] data = state.files.get(p);
        if (data == null && p.startsWith("oss/" + State.BUCKET + "/seed/")) {
            data = PLACEHOLDER;
        }
        if (data == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(new Buffer().write(data));
    }

    // ---- hooks ----

    /** The SMS code last sent to mobile and not yet used, or null. */
    public String lastSmsCode(String mobile) {
        synchronized (state) {
            return state.smsCodes.get(mobile);
        }
    }

    /** The STS tokens handed out so far expire, as real ones do after their lifetime. */
    public void expireStsTokens() {
        state.stsTokens.clear();
    }

    /** The mode device login answers: "normal" (the default), "ticket" or "visitor". */
    public void setLoginMode(String mode) {
        if (!"normal".equals(mode) && !"ticket".equals(mode) && !"visitor".equals(mode)) {
            throw new IllegalArgumentException(mode);
        }
        synchronized (state) {
            state.loginMode = mode;
        }
    }

    /** Ids of the members seeded to browse: anchors 小雨, 安琪, 糖糖, 若溪, then members 阿杰, 大伟. */
    public List<Integer> otherMembers() {
        synchronized (state) {
            return new ArrayList<>(state.seeded);
        }
    }

    /** Member fromMemberId calls toMemberId (type 4 reaches the callee over IM). */
    public void memberCalls(int fromMemberId, int toMemberId, boolean video) {
        act(() -> calls.request(state.member(fromMemberId), state.member(toMemberId), video, true));
    }

    /** The member answers the call ringing for it: the room opens and billing starts. */
    public void memberAnswers(int memberId) {
        act(() -> calls.answer(state.member(memberId)));
    }

    /** The member hangs up its room, or cancels or refuses its ringing call. */
    public void memberHangsUp(int memberId) {
        act(() -> calls.hangUp(state.member(memberId)));
    }

    /** Staff pass the member's real-person review (authenticate 1), as they do after member/authenticate. */
    public void passRealPersonAuth(int memberId) {
        act(() -> state.member(memberId).authenticate = 1);
    }

    /** The member sends a text chat message to toMemberId. */
    public void memberSendsText(int fromMemberId, int toMemberId, String text) {
        act(() -> state.chat(state.member(fromMemberId), String.valueOf(state.member(toMemberId).id), "word", text, null));
    }

    /** The member sets the coins each chat message sent to it costs (0 free). */
    public void memberSetsMessagePrice(int memberId, int price) {
        act(() -> state.member(memberId).msgPrice = price);
    }

    /** The member publishes a short video (its file served from the stand-in's seed folder). */
    public void memberPostsVideo(int memberId) {
        act(() -> {
            State.Video v = new State.Video();
            v.id = state.nextId();
            v.memberId = state.member(memberId).id;
            v.path = "seed/video" + v.id + ".mp4";
            v.time = State.now();
            state.videos.add(v);
        });
    }

    /** The member publishes a moment: its text with one picture, or a video, from the stand-in's seed folder. */
    public void memberPostsMoment(int memberId, String content, boolean video) {
        act(() -> {
            State.Moment m = new State.Moment();
            m.id = state.nextId();
            m.memberId = state.member(memberId).id;
            m.content = content;
            m.photos = video ? "" : state.url("seed/moment" + m.id + ".png");
            m.videoPhoto = video ? state.url("seed/cover" + m.id + ".png") : "";
            m.videoUrl = video ? state.url("seed/video" + m.id + ".mp4") : "";
            m.city = state.member(memberId).city;
            m.province = m.city;
            m.time = State.now();
            state.moments.add(m);
        });
    }

    /** The member waits for a random video or voice match, and is paired with a waiting member at once. */
    public void memberJoinsMatch(int memberId, boolean video) {
        act(() -> calls.joinMatch(state.member(memberId), video));
    }

    /** One more minute of call time is billed in every open room (the clock bills each room's minutes as they start). */
    public void passMinute() {
        synchronized (state) {
            for (Call c : new ArrayList<>(state.calls.values())) {
                if ("open".equals(c.state)) {
                    calls.bill(c);
                }
            }
        }
    }

    /** Freezes a member: its session ends and it is told over IM (type 3). */
    public void freezeMember(int memberId, String message) {
        act(() -> {
            Member m = state.member(memberId);
            m.accountStatus = 3;
            state.tokens.values().removeIf(id -> id == memberId);
            state.push(State.SYSTEM_ID, String.valueOf(memberId), com.bean.IMBaseBean.FROZEN_ACCOUNT,
                    State.bean(com.bean.AccountFrozenBean.class, "message", message));
        });
    }

    /** A system message (the 10000 conversation) to the member. */
    public void sendSystemNotice(int memberId, String content) {
        act(() -> state.chat(null, String.valueOf(state.member(memberId).id), "system", content, null));
    }

    /** The notice the home screen pops up. */
    public void setNotice(String title, String content) {
        synchronized (state) {
            state.noticeTitle = title;
            state.noticeContent = content;
        }
    }

    /** A new app version: clients with a lower version code are offered the upgrade. */
    public void publishVersion(int versionCode, String desc) {
        synchronized (state) {
            state.latestVersion = versionCode;
            state.versionDesc = desc;
        }
    }

    private void act(Runnable action) {
        synchronized (state) {
            try {
                action.run();
            } catch (Fail f) {
                throw new IllegalStateException(f.getMessage());
            }
        }
    }
}
