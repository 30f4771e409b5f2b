/*
 * One notification tab. It reads its position and type from arguments, fills a RecyclerView from
 * the shared demo data (all entries at position 0, otherwise only entries of its type), and
 * handles selection. Touches pass through onInterceptTouchEvent to a gesture detector. A long
 * press on a row turns on the activity's static action-mode flag, selects that row and fires the
 * long-click callback; later single taps toggle selection only while the flag stays on. Each
 * selection change sends a count title through the title callback and flips the row's coin. Both
 * callback fields are called without null checks, so they must be set before rows are touched.
 */
package com.obnevan.notification.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.fragment.app.Fragment;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obnevan.R;
import com.obnevan.common.lib.Log;
import com.obnevan.notification.NotificationActivity;
import com.obnevan.notification.adapter.NotificationListAdapter;
import com.obnevan.notification.custom.NotificationCoinMotion;
import com.obnevan.notification.dao.NotificationListData;
import com.obnevan.notification.dao.NotificationListModel;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

public class NotificationTabFragment extends Fragment implements RecyclerView.OnItemTouchListener, View.OnClickListener {

    View view;
    Context mContext;
    private int cntPosition;    //현재 프래그먼트 포지션
    private String cntType;    //현재 프래그먼트 타입

    RecyclerView recyclerView;
    NotificationListAdapter adapter;
    List<NotificationListModel> items;
    GestureDetectorCompat gestureDetector;

    //콜백함수
    public interface OnTitleSetTextListener {
        public void onTitleSetTextListener(String title);
    }

    //콜백함수
    public interface OnLongClickListener {
        public void onLongClickListener();
    }

    //콜백 리스너
    OnTitleSetTextListener mSetTitleListener;
    OnLongClickListener mLongClickListener;

    /**
     * Serves both as the item animator's change duration and as the delay before
     * onDestroyActionMode clears selections.
     */
    long itemAnimDuration = 700;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_notification_tab, container, false);
        mContext = view.getContext();

        //아규먼트로 해당탭의 포지션과 타입을 받는다.
        Bundle bundle = getArguments();
        if(bundle!=null){
            cntPosition = bundle.getInt("position");
            cntType = bundle.getString("type");
        }


        initNotificationList();
        return view;
    }

    private void initNotificationList() {

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        LinearLayoutManager linearLayoutManager;
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.scrollToPosition(0);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new SlideInRightAnimator());
        recyclerView.getItemAnimator().setChangeDuration(itemAnimDuration);
        recyclerView.setHasFixedSize(true);

        setTypeItem();       //타입에 따른 아이템을 붙여 넣는다

        recyclerView.addOnItemTouchListener(this);
        gestureDetector = new GestureDetectorCompat(mContext, new RecyclerViewDemoOnGestureListener());


    }

    /**
     * Type에 따른 아이템을 붙여 넣는다
     */
    public void setTypeItem(){

        items = null;
        items = new ArrayList<>();

        // At position 0 every entry is kept; other tabs keep only entries whose type equals
        // cntType, which must then be non-null.
        for (int i=0 ; i<NotificationListData.getDemoData().size() ; i++){
            //포지션이 0이면 전체리스트를 넣는다.
            if(cntPosition==0){
                items.add(NotificationListData.getDemoData().get(i));
            }else{
                if (cntType.equals(NotificationListData.getDemoData().get(i).type)) {
                    items.add(NotificationListData.getDemoData().get(i));
                }
            }
        }

        // Replaces the adapter on each call, so earlier selections held by the old adapter are
        // dropped.
        adapter = new NotificationListAdapter(items);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 모든데이터를 지우고, 타입에 맞게 다시 데이터를 붙여 넣는다.
     */
    public void setResetItem(){

        // Removes from the last row down so the remaining lower indices stay valid as the adapter
        // shrinks, then rebuilds from the current shared data.
        for(int i=items.size() - 1 ; i>= 0 ; i--){
            adapter.removeData(i);
        }

        setTypeItem();
    }

    /**
     * selection 여부.
     * @param selectState 전체선택 or 모두해재 상태
     */
    public void setAllSelectItem(boolean selectState){
        //true 면 기존 선택을 모두 해제한다.
        if(selectState){
            // With true, clearing first and then toggling every row leaves all rows selected. With
            // false, each row is toggled from its current state.
            adapter.clearSelections();
        }

        for(int i=0 ; i<adapter.getItemCount() ; i++){
            // Passes the row's place in items together with the model's own index field, which
            // removeItem later uses to delete from the shared data.
            myToggleSelection(i, items.get(i).index);
        }
    }

    @TargetApi(21)
    @Override
    public void onClick(View view) {

        // Holds -1 when the view is not a bound item row, e.g. a tap on empty space.
        final int idx = recyclerView.getChildAdapterPosition(view);

        //액션모드상태에서만 처리하고, 빈공간 터치시엔 처리 하지 않는다.
        if (idx >= 0 &&  NotificationActivity.isNotificationActionMode ) {
            // Only taps on bound rows, while action mode is on, reach here.
            myToggleSelection(idx, items.get(idx).index);
            listItemCoinMotion(view);
        }
    }

    /**
     * 실제 선택 관련 메소드
     * @param pos : 현 리스트 인덱스
     * @param index : 전체 데이터 인덱스
     */
    private void myToggleSelection(int pos, int index) {

        adapter.toggleSelection(pos, index);

        Log.e("TTT", "리스트의 인덱스 : " + pos + "  전체 데이터의 인덱스 : " + items.get(pos).index);

        //선택 개수를 만든다.
        String title = adapter.getSelectedItemCount() + " 개 선택";

        //만든 선택개수를 콜백으로 넘긴다.(타이틀 표현용)
        mSetTitleListener.onTitleSetTextListener(title);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // 터치가 일어나면 길게, 짧게를 판단하는 GestureDetector 리스너로 넘겨준다.
        // GestureDetector는 view의 ACTION_DOWN, ACTION_MOVE, ACTION_UP 등을 구분해서
        // 전달해 줄 것이다.
        gestureDetector.onTouchEvent(e);

        // MotionEvent를 소모하지 않았으므로 각 View가 전달받게 된다.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * 실제 리스트에서 발생된 데이터의 실질적인 포지션값으로 데이터와 리스트뷰의 아이템을 삭제한다.
     */
    public void removeItem() {
        List<Integer> selectedItemPositions = adapter.getSelectedItems();
        // The two lists are read in step: entry i of each describes the same selected row.
        List<Integer> selectedItemPositions_index = adapter.getSelectedItems_index();

        int currPos, currPos_index;
        // Walking from the last entry down means each removal does not shift the rows still to be
        // removed that come earlier in the list.
        for (int i = selectedItemPositions.size() - 1; i >= 0; i--) {
            currPos = selectedItemPositions.get(i);
            currPos_index = selectedItemPositions_index.get(i);
            adapter.removeData(currPos);

            // Also drops the entry from the shared data, so any tab that rebuilds from it later no
            // longer shows it.
            NotificationListData.removeItemFromList(currPos_index);
        }
    }

    public void onDestroyActionMode() {

        // Waits itemAnimDuration milliseconds (700 by default) before clearing selections, so the
        // clear comes after the row animation; onTick is empty.
        new CountDownTimer(itemAnimDuration, 1) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                adapter.clearSelections();

            }
        }.start();
    }

    private void listItemCoinMotion(final View view){
        // 코인 뒤집기
        final ImageView imgFront = (ImageView) recyclerView.getChildViewHolder(view).itemView.findViewById(R.id.imgFront);
        final ImageView imgBack = (ImageView) recyclerView.getChildViewHolder(view).itemView.findViewById(R.id.imgBack);

        NotificationCoinMotion coinAnimation = (NotificationCoinMotion) recyclerView.getChildViewHolder(view).itemView.findViewById(R.id.noti_coin_container);

        coinAnimation.setImgFront(imgFront);
        coinAnimation.setImgBack(imgBack);
        // The 300 ms applies only through the initListener call that follows.
        coinAnimation.setDuration(300);
        coinAnimation.initListener();

        coinAnimation.toggleFlip();
    }


    // 짧게/길게 터치를 구분하는 제스처 리스너
    private class RecyclerViewDemoOnGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // findChildViewUnder returns null when no row is under the tap; onClick then receives
            // that null.
            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
            onClick(view);
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());

            //액션모드가 아니고 아이템뷰 위를 누른 경우에만 작동하게 만듦
            if(!NotificationActivity.isNotificationActionMode && view != null){

                //구분을 위해 Action Mode의 상태를 true로 바꾼다.
                NotificationActivity.isNotificationActionMode = true;

                // Used both as the row's place in items and as the adapter position to toggle.
                final int idx = recyclerView.getChildAdapterPosition(view);

                myToggleSelection(idx, items.get(idx).index);

                //롱클릭 콜백함수를 호출한다.
                mLongClickListener.onLongClickListener();

                listItemCoinMotion(view);

            }
        }
    }

}
