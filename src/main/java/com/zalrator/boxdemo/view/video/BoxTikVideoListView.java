package com.zalrator.boxdemo.view.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.BaseHolder;
import com.zalrator.boxdemo.adpater.BaseVideoListAdapter;
import com.zalrator.boxdemo.bean.VideoData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Full-screen, vertically paged list of short videos: one video per page, a swipe snaps to the
 * next or previous page, and the page in view plays on a loop.
 * Each page plays through an Aliyun player (AliPlayerFactory.createAliPlayer, source = the
 * video's boxingVideoUrl) drawing on a TextureView put into the page's container; the cover stays
 * until the player reports its first frame. The loading of the page in view is passed to the
 * IPlayer.OnLoadingStatusListener given to setLoadingListener.
 * - Pull down on the first page: OnRefreshDataListener.onRefresh(); refreshData() ends it.
 * - Reaching one of the last two pages: onLoadMore() (once until addMoreData()/loadFailure()).
 * - setPlayerCount(n): the page in view and the n-1 pages after it have a player prepared in
 *   advance; players of other pages are released.
 * - A tap on the page pauses it (play icon shown); another tap resumes it.
 * - setOnBackground(true) pauses; setOnBackground(false) resumes unless the user paused.
 */
public class BoxTikVideoListView extends FrameLayout {

    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private BaseVideoListAdapter<? extends BaseHolder, VideoData> adapter;
    private OnRefreshDataListener onRefreshDataListener;
    private IPlayer.OnLoadingStatusListener loadingListener;
    private final List<PagePlayer> players = new ArrayList<>();
    private int playerCount = 1;
    private int currentPosition = -1;
    private boolean onBackground;
    private boolean userPaused;
    private boolean loadingMore;
    /**
     * The surface view of the page in view, first child of that page's container.
     */
    private TextureView textureView;
    private Surface surface;

    public BoxTikVideoListView(Context context) {
        super(context);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        snapHelper.attachToRecyclerView(recyclerView);
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (onRefreshDataListener != null) {
                    onRefreshDataListener.onRefresh();
                } else {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snap = snapHelper.findSnapView(layoutManager);
                    if (snap != null) {
                        selectPage(layoutManager.getPosition(snap));
                    }
                }
            }
        });
        // The page to play may be laid out only after it was chosen (first load, jump to a
        // position): its surface is added when its view arrives.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                int position = holder.getAdapterPosition() != RecyclerView.NO_POSITION
                        ? holder.getAdapterPosition() : holder.getLayoutPosition();
                if (textureView == null && currentPosition >= 0 && position == currentPosition
                        && holder instanceof BaseHolder) {
                    attachSurface((BaseHolder) holder);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    public void setAdapter(BaseVideoListAdapter<? extends BaseHolder, VideoData> adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public void setPlayerCount(int count) {
        playerCount = Math.max(1, count);
        syncPlayers();
    }

    public void setOnRefreshDataListener(OnRefreshDataListener listener) {
        this.onRefreshDataListener = listener;
    }

    public void setLoadingListener(IPlayer.OnLoadingStatusListener listener) {
        this.loadingListener = listener;
    }

    /**
     * Replaces the list and plays the first page.
     */
    public void refreshData(List<VideoData> data) {
        refreshData(data, 0);
    }

    /**
     * Replaces the list and plays the page at position (clamped to the list).
     */
    public void refreshData(List<VideoData> data, int position) {
        refreshLayout.setRefreshing(false);
        loadingMore = false;
        if (adapter == null) {
            return;
        }
        releaseAll();
        adapter.refreshData(data);
        if (adapter.getItemCount() == 0) {
            return;
        }
        final int target = Math.max(0, Math.min(position, adapter.getItemCount() - 1));
        recyclerView.scrollToPosition(target);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                selectPage(target);
            }
        });
    }

    public void addMoreData(List<VideoData> data) {
        loadingMore = false;
        if (adapter == null) {
            return;
        }
        adapter.addMoreData(data);
        syncPlayers();
    }

    /**
     * A refresh or load-more request failed: stops the refresh spinner and allows load-more again.
     */
    public void loadFailure() {
        refreshLayout.setRefreshing(false);
        loadingMore = false;
    }

    public void setOnBackground(boolean background) {
        onBackground = background;
        PagePlayer current = currentPlayer();
        if (current == null) {
            return;
        }
        if (background) {
            current.pause();
        } else {
            current.startIfReady();
        }
    }

    /**
     * Coming back on screen plays the page in view again (players were released on leaving).
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (adapter == null || adapter.getItemCount() == 0 || currentPosition >= 0) {
                    return;
                }
                View snap = snapHelper.findSnapView(layoutManager);
                selectPage(snap != null ? layoutManager.getPosition(snap) : 0);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseAll();
    }

    private void selectPage(int position) {
        if (adapter == null || position < 0 || position >= adapter.getItemCount() || position == currentPosition) {
            return;
        }
        PagePlayer old = currentPlayer();
        if (old != null) {
            old.pause();
        }
        detachSurface();
        currentPosition = position;
        userPaused = false;
        syncPlayers();
        BaseHolder holder = currentHolder();
        if (holder != null) {
            attachSurface(holder);
        }
        PagePlayer current = currentPlayer();
        if (current != null) {
            if (!current.prepared && !current.failed) {
                loadingBegin();
            } else {
                loadingEnd();
            }
            current.startIfReady();
        }
        if (!loadingMore && onRefreshDataListener != null && position >= adapter.getItemCount() - 2) {
            loadingMore = true;
            onRefreshDataListener.onLoadMore();
        }
    }

    /**
     * Keeps players for the pages currentPosition .. currentPosition + playerCount - 1 and releases
     * the others.
     */
    private void syncPlayers() {
        if (adapter == null || currentPosition < 0) {
            return;
        }
        int last = Math.min(adapter.getItemCount() - 1, currentPosition + playerCount - 1);
        Iterator<PagePlayer> it = players.iterator();
        while (it.hasNext()) {
            PagePlayer p = it.next();
            if (p.position < currentPosition || p.position > last) {
                p.release();
                it.remove();
            }
        }
        for (int pos = currentPosition; pos <= last; pos++) {
            if (playerAt(pos) == null) {
                players.add(new PagePlayer(pos, adapter.getDataList().get(pos).getBoxingVideoUrl()));
            }
        }
    }

    private PagePlayer playerAt(int position) {
        for (PagePlayer p : players) {
            if (p.position == position) {
                return p;
            }
        }
        return null;
    }

    private PagePlayer currentPlayer() {
        return playerAt(currentPosition);
    }

    private BaseHolder currentHolder() {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(currentPosition);
        return holder instanceof BaseHolder ? (BaseHolder) holder : null;
    }

    /**
     * Puts a new surface view into the container of the page in view and makes a tap on that
     * page toggle pause.
     */
    private void attachSurface(BaseHolder holder) {
        if (holder.getContainerView() == null) {
            return;
        }
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
                surface = new Surface(st);
                PagePlayer current = currentPlayer();
                if (current != null) {
                    current.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
                PagePlayer current = currentPlayer();
                if (current != null && current.player != null) {
                    current.player.redraw();
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture st) {
            }
        });
        holder.getContainerView().addView(textureView, 0,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        holder.getContainerView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePause();
            }
        });
    }

    /**
     * Takes the surface out of the page that leaves view and gives that page its cover back.
     */
    private void detachSurface() {
        PagePlayer current = currentPlayer();
        if (current != null) {
            current.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (textureView != null && textureView.getParent() instanceof ViewGroup) {
            ((ViewGroup) textureView.getParent()).removeView(textureView);
        }
        textureView = null;
        BaseHolder holder = currentHolder();
        if (holder != null) {
            if (holder.getCoverView() != null) {
                holder.getCoverView().setVisibility(VISIBLE);
            }
            if (holder.getPlayIcon() != null) {
                holder.getPlayIcon().setVisibility(GONE);
            }
            if (holder.getContainerView() != null) {
                holder.getContainerView().setOnClickListener(null);
                holder.getContainerView().setClickable(false);
            }
        }
    }

    private void togglePause() {
        PagePlayer current = currentPlayer();
        if (current == null) {
            return;
        }
        userPaused = !userPaused;
        BaseHolder holder = currentHolder();
        if (holder != null && holder.getPlayIcon() != null) {
            holder.getPlayIcon().setVisibility(userPaused ? VISIBLE : GONE);
        }
        if (userPaused) {
            current.pause();
        } else {
            current.startIfReady();
        }
    }

    private void releaseAll() {
        detachSurface();
        for (PagePlayer p : players) {
            p.release();
        }
        players.clear();
        currentPosition = -1;
        loadingEnd();
    }

    private void loadingBegin() {
        if (loadingListener != null) {
            loadingListener.onLoadingBegin();
        }
    }

    private void loadingEnd() {
        if (loadingListener != null) {
            loadingListener.onLoadingEnd();
        }
    }

    /**
     * One player for the page at position, prepared as soon as it is made, looping, started only
     * by startIfReady().
     */
    private class PagePlayer {
        final int position;
        AliPlayer player;
        boolean prepared;
        boolean failed;

        PagePlayer(int position, String url) {
            this.position = position;
            if (TextUtils.isEmpty(url)) {
                failed = true;
                return;
            }
            if (!url.startsWith("http")) {
                url = getContext().getString(R.string.media_url) + url;
            }
            player = AliPlayerFactory.createAliPlayer(getContext());
            player.setLoop(true);
            player.setAutoPlay(false);
            player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
                @Override
                public void onPrepared() {
                    prepared = true;
                    if (isCurrent()) {
                        loadingEnd();
                    }
                    startIfReady();
                }
            });
            player.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
                @Override
                public void onRenderingStart() {
                    BaseHolder holder = isCurrent() ? currentHolder() : null;
                    if (holder != null && holder.getCoverView() != null) {
                        holder.getCoverView().setVisibility(GONE);
                    }
                }
            });
            player.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
                @Override
                public void onLoadingBegin() {
                    if (isCurrent()) {
                        loadingBegin();
                    }
                }

                @Override
                public void onLoadingProgress(int percent, float netSpeed) {
                    if (isCurrent() && loadingListener != null) {
                        loadingListener.onLoadingProgress(percent, netSpeed);
                    }
                }

                @Override
                public void onLoadingEnd() {
                    if (isCurrent()) {
                        loadingEnd();
                    }
                }
            });
            player.setOnErrorListener(new IPlayer.OnErrorListener() {
                @Override
                public void onError(ErrorInfo errorInfo) {
                    failed = true;
                    if (isCurrent()) {
                        loadingEnd();
                    }
                }
            });
            UrlSource source = new UrlSource();
            source.setUri(url);
            player.setDataSource(source);
            player.prepare();
        }

        boolean isCurrent() {
            return position == currentPosition && players.contains(this);
        }

        void setSurface(Surface s) {
            if (player != null) {
                player.setSurface(s);
            }
        }

        /**
         * Plays when this is the page in view, it is prepared, and neither the user nor the host
         * has paused it.
         */
        void startIfReady() {
            if (player == null || failed || !prepared || !isCurrent() || onBackground || userPaused) {
                return;
            }
            if (surface != null) {
                player.setSurface(surface);
            }
            player.start();
        }

        void pause() {
            if (player != null && prepared) {
                player.pause();
            }
        }

        void release() {
            if (player != null) {
                player.release();
                player = null;
            }
            prepared = false;
        }
    }

    public interface OnRefreshDataListener {
        void onRefresh();

        void onLoadMore();
    }
}
