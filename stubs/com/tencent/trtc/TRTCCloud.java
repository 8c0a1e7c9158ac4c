/*
 * Stand-in for the TRTC SDK's room client (com.tencent.trtc.TRTCCloud). No media flows in a JVM: the
 * local audio/camera switches and the remote views are kept as state, and the room callbacks are posted
 * on the main looper. Any sdkAppId and userSig are accepted.
 *
 * Rooms live in a static in-memory registry. Another party in this JVM (a test or the backend stand-in)
 * plays the remote user with:
 *   TRTCCloud.simulateRemoteEnter(roomId, userId)        -> onRemoteUserEnterRoom, onUserVideoAvailable(true)
 *   TRTCCloud.simulateRemoteLeave(roomId, userId, reason) -> onUserVideoAvailable(false), onRemoteUserLeaveRoom
 * (reason 0 left, 1 timed out, 2 kicked). Remote users already in a room are reported right after
 * onEnterRoom. startRemoteView on a present remote user reports onFirstVideoFrame; the local camera yields
 * no frames. snapshotVideo draws the view the stream is shown in (null when none is shown).
 */
package com.tencent.trtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public class TRTCCloud {

    /** roomId -> ids of the remote users in that room. Guarded by TRTCCloud.class. */
    private static final Map<Integer, Set<String>> ROOMS = new HashMap<>();
    private static TRTCCloud instance;

    private volatile TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams params;   // the room entered; null when out of a room
    private boolean localAudio;
    private boolean frontCamera = true;
    private boolean encoderMirror;
    private int gSensorMode;
    private volatile TXCloudVideoView localView;   // set while the local preview runs
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public static void simulateRemoteEnter(int roomId, String userId) {
        TRTCCloud cloud;
        synchronized (TRTCCloud.class) {
            if (!remotes(roomId).add(userId)) {
                return;
            }
            cloud = instance;
        }
        if (cloud != null) {
            cloud.post(roomId, l -> {
                l.onRemoteUserEnterRoom(userId);
                l.onUserVideoAvailable(userId, true);
            });
        }
    }

    public static void simulateRemoteLeave(int roomId, String userId, int reason) {
        TRTCCloud cloud;
        synchronized (TRTCCloud.class) {
            if (!remotes(roomId).remove(userId)) {
                return;
            }
            cloud = instance;
            if (cloud != null) {
                cloud.remoteViews.remove(userId);
            }
        }
        if (cloud != null) {
            cloud.post(roomId, l -> {
                l.onUserVideoAvailable(userId, false);
                l.onRemoteUserLeaveRoom(userId, reason);
            });
        }
    }

    private static Set<String> remotes(int roomId) {
        Set<String> users = ROOMS.get(roomId);
        if (users == null) {
            users = new LinkedHashSet<>();
            ROOMS.put(roomId, users);
        }
        return users;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void setGSensorMode(int mode) {
        gSensorMode = mode;
    }

    public void setVideoEncoderMirror(boolean mirror) {
        encoderMirror = mirror;
    }

    public void startLocalAudio(int quality) {
        localAudio = true;
    }

    public void stopLocalAudio() {
        localAudio = false;
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        localView = view;
    }

    public void stopLocalPreview() {
        localView = null;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = SystemClock.elapsedRealtime();
        List<String> present;
        synchronized (TRTCCloud.class) {
            this.params = params;
            remoteViews.clear();
            present = new ArrayList<>(remotes(params.roomId));
        }
        post(null, l -> l.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start)));
        for (String userId : present) {
            post(params.roomId, l -> {
                l.onRemoteUserEnterRoom(userId);
                l.onUserVideoAvailable(userId, true);
            });
        }
    }

    public void exitRoom() {
        synchronized (TRTCCloud.class) {
            if (params == null) {
                return;
            }
            params = null;
            remoteViews.clear();
        }
        post(null, l -> l.onExitRoom(0));
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
        boolean present;
        int roomId;
        synchronized (TRTCCloud.class) {
            remoteViews.put(userId, view);
            roomId = params == null ? 0 : params.roomId;
            present = params != null && remotes(roomId).contains(userId);
        }
        if (present) {
            post(roomId, l -> l.onFirstVideoFrame(userId, streamType, view.getWidth(), view.getHeight()));
        }
    }

    public void stopRemoteView(String userId, int streamType) {
        synchronized (TRTCCloud.class) {
            remoteViews.remove(userId);
        }
    }

    /** userId null or empty means the local stream. May be called off the main thread. */
    public void snapshotVideo(String userId, int streamType, TRTCCloudListener.TRTCSnapshotListener snapshotListener) {
        TXCloudVideoView view;
        synchronized (TRTCCloud.class) {
            view = userId == null || userId.isEmpty() ? localView : remoteViews.get(userId);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            Bitmap bitmap = null;
            if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
            }
            snapshotListener.onSnapshotComplete(bitmap);
        });
    }

    /** Posts an event to the listener on the main looper; with a roomId, only while still in that room. */
    private void post(Integer roomId, Consumer<TRTCCloudListener> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (TRTCCloud.class) {
                if (roomId != null && (params == null || params.roomId != roomId)) {
                    return;
                }
            }
            TRTCCloudListener l = listener;
            if (l != null) {
                event.accept(l);
            }
        });
    }
}
