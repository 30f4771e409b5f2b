/*
 * Wraps one SimpleExoPlayer that plays an HLS stream from a URL into a PlayerView, and reports
 * playback to an MLPlayerListener given at creation. initializePlayer releases any earlier player,
 * builds a new one and feeds it an HLS source read through a cache that is never written. It then
 * applies the stored mute flag. The cache is a static SimpleCache created on first use in a
 * "downloads" folder under the app's files directory. PlaybackStateListener turns player states
 * into listener callbacks and sorts errors: live-window and playlist-reset failures rebuild the
 * player on the same URL, while other failures release it and report. Fitted 16:9 or 9:16 view
 * sizes for the display are also computed here.
 */
package com.obnevan.main.mobilelive.util;

import android.app.Activity;
import android.graphics.Point;
import android.net.Uri;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.main.mobilelive.vo.MLViewPagerActivityVO;

import java.io.File;

public class ExoPlayerManager {

    /**
     * Raised by PlaybackStateListener: onStart for READY, onStop for BUFFERING or IDLE, onEnd for
     * ENDED, and onError with a message after the player has already been released.
     */
    public interface MLPlayerListener {
        void onStart();
        void onStop();
        void onEnd();
        void onError(String message);
    }

    /**
     * Fixed 16:9 frame; the portrait methods swap WIDTH and HEIGHT to get 9:16.
     */
    public static final class VideoViewRatio{
        static final float WIDTH = 16;
        static final float HEIGHT = 9;

        private VideoViewRatio() {}
    }

    private DatabaseProvider databaseProvider;
    private File downloadDirectory;
    /**
     * Static, so every manager instance shares the single cache built by the first
     * getDownloadCache call.
     */
    private static Cache downloadCache;
    private static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";
    private SimpleExoPlayer simpleExoPlayer;
    private MLPlayerListener mlPlayerListener;
    private Activity activity;

    /**
     * Last flag passed to mutePlayer; a reconnect in PlaybackStateListener passes it back to
     * initializePlayer so the mute setting survives the rebuild.
     */
    private boolean muteStatus;

    private ExoPlayerManager(Activity activity, MLPlayerListener mlPlayerListener) {
        this.activity = activity;
        this.mlPlayerListener = mlPlayerListener;
    }

    /**
     * HTTP source that follows redirects between http and https, with a user agent derived from
     * the activity context.
     */
    private HttpDataSource.Factory buildHttpDataSourceFactory() {
        return new DefaultHttpDataSource
                .Factory()
                .setAllowCrossProtocolRedirects(true)
                .setUserAgent(Util.getUserAgent(activity, "hyundai_hmall"));
    }

    /**
     * Chain is HTTP factory, then DefaultDataSource (which also serves non-HTTP URIs), then a
     * read-only cache layer, then the HLS source. Chunkless preparation lets the player prepare
     * from the formats declared in the playlist instead of first downloading a media chunk.
     */
    private MediaSource buildMediaSource(Uri uri) {
        HttpDataSource.Factory httpDataSourceFactory = buildHttpDataSourceFactory();

        DataSource.Factory cacheDataSourceFactory = buildReadOnlyCacheDataSource(
                new DefaultDataSource.Factory(activity, httpDataSourceFactory),
                getDownloadCache());

        return new HlsMediaSource
                .Factory(cacheDataSourceFactory)
                .setAllowChunklessPreparation(true)
                .createMediaSource(MediaItem.fromUri(uri));
    }

    /**
     * A null write sink means data already in the cache can be read, but anything fetched from
     * upstream goes straight to the player and is not stored.
     */
    private DataSource.Factory buildReadOnlyCacheDataSource(DataSource.Factory upstreamFactory, Cache cache) {
        return new CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(upstreamFactory)
                .setCacheWriteDataSinkFactory(null); // Disable writing.
    }

    private DatabaseProvider getDatabaseProvider() {
        if (databaseProvider == null) {
            databaseProvider = new ExoDatabaseProvider(activity);
        }
        return databaseProvider;
    }

    /**
     * The first call creates the cache at <files dir>/downloads with no eviction and indexes it
     * through the database provider; later calls return that same object.
     */
    private synchronized Cache getDownloadCache() {
        if (downloadCache == null) {
            File downloadContentDirectory = new File(getDownloadDirectory(), DOWNLOAD_CONTENT_DIRECTORY);
            downloadCache = new SimpleCache(
                    downloadContentDirectory,
                    new NoOpCacheEvictor(),
                    getDatabaseProvider());
        }
        return downloadCache;
    }

    /**
     * Prefers app-specific external storage; getExternalFilesDir returns null when that storage is
     * unavailable, so internal storage is used instead.
     */
    private File getDownloadDirectory() {
        if (downloadDirectory == null) {
            downloadDirectory = activity.getExternalFilesDir(null);
            if (downloadDirectory == null) {
                downloadDirectory = activity.getFilesDir();
            }
        }
        return downloadDirectory;
    }

    /**
     * Fits a videoWidth:videoHeight box inside the display by scaling with the smaller axis ratio.
     * Example: for a 1080x2340 display and 16:9, the ratios are 67.5 and 260, giving 1080x607. For
     * 9:16, the ratios are 120 and 146.25, giving 1080x1920.
     */
    private Point getVideoViewSize(Activity activity, float videoWidth, float videoHeight){
        Point point = DisplayHelper.getInstance().getDisplaySize(activity);

        float maxWidthRatio = point.x / videoWidth;
        float maxHeightRatio = point.y / videoHeight;
        Point recalculate = new Point();
        if (maxWidthRatio <= maxHeightRatio){
            recalculate.x = point.x;
            recalculate.y = (int)(videoHeight * maxWidthRatio);
        }else{
            recalculate.x = (int)(videoWidth * maxHeightRatio);
            recalculate.y = point.y;
        }

        return recalculate;
    }

    /**
     * Static accessors that the inner listener reaches through ExoPlayerManager.this.
     */
    public static Activity getActivity(ExoPlayerManager exoPlayerManager) {
        return exoPlayerManager.activity;
    }

    public static MLPlayerListener getMlPlayerListener(ExoPlayerManager exoPlayerManager) {
        return exoPlayerManager.mlPlayerListener;
    }

    public static boolean getMuteStatus(ExoPlayerManager exoPlayerManager) {
        return exoPlayerManager.muteStatus;
    }

    public static ExoPlayerManager newInstance(Activity activity, MLPlayerListener mlPlayerListener){
        return new ExoPlayerManager(activity, mlPlayerListener);
    }

    /**
     * 16/9, about 1.78: the frame is wider than tall.
     */
    public void changeLandscapeRatio(AspectRatioFrameLayout aspectRatioFrameLayout) {
        aspectRatioFrameLayout.setAspectRatio(VideoViewRatio.WIDTH / VideoViewRatio.HEIGHT);
    }

    /**
     * 9/16 = 0.5625: the frame is taller than wide.
     */
    public void changePortraitRatio(AspectRatioFrameLayout aspectRatioFrameLayout) {
        aspectRatioFrameLayout.setAspectRatio(VideoViewRatio.HEIGHT / VideoViewRatio.WIDTH);
    }

    public Point getLandscapeVideoViewSize(Activity activity){
        return getVideoViewSize(activity, VideoViewRatio.WIDTH, VideoViewRatio.HEIGHT);
    }

    /**
     * The player volume, from 0 to 1. It is 0 when no player exists, which is also the muted
     * value.
     */
    public float getCurrentVolume(){
        if (simpleExoPlayer == null){
            return 0;
        }else {
            return simpleExoPlayer.getAudioComponent().getVolume();
        }
    }

    public Point getPortraitVideoViewSize(Activity activity){
        return getVideoViewSize(activity, VideoViewRatio.HEIGHT, VideoViewRatio.WIDTH);
    }

    /**
     * Always builds a fresh player and releases any existing one first, so one manager never holds
     * two. The view is attached before preparing, and playWhenReady makes playback begin once
     * enough is buffered. For a live stream, seekToDefaultPosition moves to the live window's
     * default point. The listener keeps the view and URL so an error can rebuild playback with the
     * same arguments.
     */
    public void initializePlayer(PlayerView playerView, String url, boolean muteStatus) {
        Log.d("exoPlayer initializePlayer url : " + url);

        if (simpleExoPlayer != null){
            releasePlayer();
        }

        simpleExoPlayer = new SimpleExoPlayer.Builder(activity, new DefaultRenderersFactory(activity))
                .setTrackSelector(new DefaultTrackSelector(activity))
                .build();

        playerView.setPlayer(simpleExoPlayer);
        
        MediaSource mediaSource = buildMediaSource(Uri.parse(url));
        simpleExoPlayer.setPlayWhenReady(true);
        simpleExoPlayer.prepare(mediaSource, false, false);
        simpleExoPlayer.addListener(new PlaybackStateListener(playerView, url));
        simpleExoPlayer.seekToDefaultPosition();

        // content type 2: music, usage 1: media
        simpleExoPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(2)
                .setUsage(1)
                .build(), true);

        // These analytics callbacks only log; state handling is in PlaybackStateListener.
        simpleExoPlayer.getAnalyticsCollector().addListener(new AnalyticsListener() {
            @Override
            public void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {
                Log.d("exoplayer onIsPlayingChanged: " + isPlaying);
            }

            @Override
            public void onPlaybackStateChanged(AnalyticsListener.EventTime eventTime, int state) {
                Log.d("exoplayer onPlaybackStateChanged: " + state);
            }
        });

        // Runs last because it needs the new player; it also records the flag for later rebuilds.
        mutePlayer(muteStatus);
    }

    public boolean isNotInitPlayer() {
        return simpleExoPlayer == null;
    }

    public boolean isPlaying() {
        Log.d("exoplayer isPlaying ");

        if (simpleExoPlayer == null){
            return false;
        }else{
            return simpleExoPlayer.isPlaying();
        }
    }

    /**
     * The flag is stored even when no player exists. Muting sets the volume to 0. Unmuting
     * restores the volume held in MLViewPagerActivityVO only when that value is non-zero;
     * otherwise the player's current volume is left as it is.
     */
    public void mutePlayer(boolean muteStatus) {
        this.muteStatus = muteStatus;
        if (simpleExoPlayer != null){
            if (muteStatus) {
                simpleExoPlayer.getAudioComponent().setVolume(0);
            } else if (MLViewPagerActivityVO.getCurrentVolume() != 0){
                simpleExoPlayer.getAudioComponent().setVolume(MLViewPagerActivityVO.getCurrentVolume());
            }
        }
    }

    /**
     * Pausing keeps the player and its buffered data; startPlayer resumes by setting playWhenReady
     * back to true.
     */
    public void pausePlayer() {
        Log.d("exoplayer pausePlayer ");
        
        if (simpleExoPlayer == null){
            return;
        }

        simpleExoPlayer.setPlayWhenReady(false);
        simpleExoPlayer.getPlaybackState();
    }

    /**
     * Clears the field after release, so isNotInitPlayer returns true. Until initializePlayer runs
     * again, the pause, start and volume methods do nothing or return defaults.
     */
    public void releasePlayer(){
        if (simpleExoPlayer != null){
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
    }

    public void startPlayer() {
        if (simpleExoPlayer == null){
            return;
        }
        simpleExoPlayer.getPlaybackState();
        simpleExoPlayer.setPlayWhenReady(true);
    }

    /**
     * Inner class so it can call releasePlayer and initializePlayer on the owning manager. It
     * keeps the view and URL needed to rebuild.
     */
    public class PlaybackStateListener implements Player.Listener {

        /**
         * Error classes: DEFAULT for 404, stuck-playlist and other HTTP source errors; RE_CONNECT
         * to rebuild the player; ERROR when no cause is recognized.
         */
        private final int EXCEPTION_TYPE_DEFAULT = 1;
        private final int EXCEPTION_TYPE_RE_CONNECT = 2;
        private final int EXCEPTION_TYPE_ERROR = 3;

        private PlayerView playerView;
        private String url;

        public PlaybackStateListener(PlayerView playerView, String url) {
            this.playerView = playerView;
            this.url = url;
        }

        /**
         * Walks the cause chain starting below e and returns on the first recognized cause.
         * InvalidResponseCodeException is tested before its superclass HttpDataSourceException. A
         * non-404 code therefore keeps walking and ends as ERROR unless a deeper cause matches.
         * Example: a cause of BehindLiveWindowException returns RE_CONNECT, and an exception with
         * no cause returns ERROR.
         */
        private int getExceptionType(PlaybackException e) {
            Log.d("exoPlayer getExceptionType PlaybackException: " + e);
            Throwable cause = e;
            while(true){
                cause = cause.getCause();

                if (cause == null){
                    return EXCEPTION_TYPE_ERROR;
                } else if (cause instanceof BehindLiveWindowException
                        || cause instanceof HlsPlaylistTracker.PlaylistResetException){
                    return EXCEPTION_TYPE_RE_CONNECT;
                } else if (cause instanceof HttpDataSource.InvalidResponseCodeException){
                    if (((HttpDataSource.InvalidResponseCodeException) cause).responseCode == 404){ // Not Found
                        return EXCEPTION_TYPE_DEFAULT;
                    }
                } else if(cause instanceof HlsPlaylistTracker.PlaylistStuckException
                        || cause instanceof HttpDataSource.HttpDataSourceException){
                    return EXCEPTION_TYPE_DEFAULT;
                }
            }
        }

        /**
         * Releases the player first, then reports. When the toast property equals the true key,
         * the message carries the error text; otherwise it is a fixed notice. getProperty must
         * return non-null here because equals is called on its result.
         */
        private void onError(String errorMessage){
            Log.d("exoPlayer onError message: " + errorMessage);
            releasePlayer();
            String showToast = DBManger.getInstance(ExoPlayerManager.getActivity(ExoPlayerManager.this).getApplicationContext()).getSqlProperty().getProperty(StaticParameter.mlToastShowKey);
            if(showToast.equals(StaticParameter.trueKey)){
                ExoPlayerManager.getMlPlayerListener(ExoPlayerManager.this).onError("에러가 발생하였습니다.\n\n" + errorMessage);
            }else{
                ExoPlayerManager.getMlPlayerListener(ExoPlayerManager.this).onError("현재 방송 재생이 원활하지 않습니다. 잠시만 기다려주세요.");
            }
        }

        @Override
        public void onPlayerError(PlaybackException e) {
            com.obnevan.common.lib.Log.e(e);
            Log.d("exoPlayer onPlayerError PlaybackException: " + e);

            int exceptionType = getExceptionType(e);

            if (exceptionType == EXCEPTION_TYPE_RE_CONNECT) { // 재 재생
                Log.d("exoPlayer onPlayerError EXCEPTION_TYPE_RE_CONNECT");
                initializePlayer(playerView, url, getMuteStatus(ExoPlayerManager.this));
            } else if (exceptionType == EXCEPTION_TYPE_ERROR) {
                Log.d("exoPlayer onPlayerError EXCEPTION_TYPE_ERROR");
                onError(e.toString());
            } else if (exceptionType == EXCEPTION_TYPE_DEFAULT) {
                Log.d("exoPlayer onPlayerError EXCEPTION_TYPE_DEFAULT");
                String showToast = DBManger.getInstance(ExoPlayerManager.getActivity(ExoPlayerManager.this).getApplicationContext()).getSqlProperty().getProperty(StaticParameter.mlToastShowKey);
                if(showToast.equals(StaticParameter.trueKey)){
                    onError(e.toString());
                }
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            Log.d("exoPlayer onPlayerStateChanged playWhenReady" + playWhenReady);
            Log.d("exoPlayer onPlayerStateChanged playbackState : " + playbackState);
            switch (playbackState) {
                case SimpleExoPlayer.STATE_BUFFERING:
                case SimpleExoPlayer.STATE_IDLE:
                    ExoPlayerManager.getMlPlayerListener(ExoPlayerManager.this).onStop();
                    break;
                case SimpleExoPlayer.STATE_ENDED:
                    ExoPlayerManager.getMlPlayerListener(ExoPlayerManager.this).onEnd();
                    break;
                case SimpleExoPlayer.STATE_READY:
                    ExoPlayerManager.getMlPlayerListener(ExoPlayerManager.this).onStart();
                    break;
                default:
                    onError("playbackState : " + playbackState);
                    break;
            }
        }
    }
}
