/*
 * Shows the live chat as a RecyclerView list of message value objects. It maps each message code
 * (msgCd) to a view type, a layout and a holder class, and each holder class has its own bind
 * routine. New messages are appended, or older ones are inserted at the front. After each addition
 * the adapter either scrolls to the bottom or shows the new-message banner. It scrolls only while
 * the caller reports no touch and a last-position view, through setIsTouching and
 * checkIsLastPosition. Otherwise the banner shows the newest text. A synthetic "00" item at index
 * 0 acts as the show-previous button, and its clicks go to the registered listener.
 */
package com.obnevan.main.mobilelive.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnevan.R;
import com.obnevan.main.mobilelive.ui.fragment.MLViewPagerFragment;
import com.obnevan.main.mobilelive.vo.MLChatMessageVO;

import java.util.ArrayList;
import java.util.List;

public class MLChattingListAdapter extends RecyclerView.Adapter {
    private Activity mActivity;

    /**
     * Sentinel meaning no last-visible position has been recorded yet. initList sets it, and the
     * first addChat or addChatList replaces it with the current last index.
     */
    private static final int INIT_LAST_ITME_POSITION = -1;

    // 텍스트 스크롤 관련
    private RecyclerView rccChattingList;
    private List<MLChatMessageVO> mMLChatMessageVOList;
    private LinearLayout lnaNewMessageLayout;
    private TextView txtNewMessage;

    // 메시지 수신 시 스크롤 이동을 위한 변수
    private int mLastCompletelyVisibleItemPosition;
    /**
     * Set by the caller while the user touches the list. While true, incoming messages never
     * auto-scroll and show the banner instead.
     */
    private boolean mIsTouching = false;
    /**
     * Starts true so that the first messages scroll to the bottom. After that, checkIsLastPosition
     * keeps it current.
     */
    private boolean mIsLastPosition = true;

    private MLViewPagerFragment mlViewPagerFragment;

    /**
     * Hides the banner, records the last index and scrolls there. The check is "> 0", so with a
     * single item (last index 0) no scroll call is made. With an empty list, -1 is stored.
     */
    public void smoothScrollToLastPosition() {
        int lastPosition = getItemCount() - 1;
        lnaNewMessageLayout.setVisibility(View.GONE);
        mLastCompletelyVisibleItemPosition = lastPosition;
        if (mLastCompletelyVisibleItemPosition > 0) {
            rccChattingList.smoothScrollToPosition(mLastCompletelyVisibleItemPosition);
        }
    }

    /**
     * Auto-scrolls only when the user is not touching and the view is at the last position.
     * Otherwise it shows the banner with the given display text. Newlines become <br> so that Html
     * keeps the line breaks. Empty text leaves the banner as it is.
     */
    private void smoothScrollToLastPosition(String msgType) {
        if (!mIsTouching) {
            if (mIsLastPosition) {
                smoothScrollToLastPosition();
                return;
            }
        }
        if (!TextUtils.isEmpty(msgType)) {
            String message = msgType.replaceAll("\n","<br>");
            txtNewMessage.setText(getStringToHtmlSpanned(message));
            lnaNewMessageLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param rccChattingList       채팅 리스트
     * @param lnaNewMessageLayout   채팅 스크롤 고정 레이아웃
     * @param txtNewMessage         채팅 스크롤 고정 텍스트
     */
    public MLChattingListAdapter(Activity activity,
                                 RecyclerView rccChattingList,
                                 LinearLayout lnaNewMessageLayout,
                                 TextView txtNewMessage, MLViewPagerFragment _mlViewPagerFragment) {
        // initList runs here so that the message list exists before RecyclerView first asks
        // getItemCount.
        this.mActivity = activity;
        this.rccChattingList = rccChattingList;
        this.lnaNewMessageLayout = lnaNewMessageLayout;
        this.txtNewMessage = txtNewMessage;
        this.mlViewPagerFragment = _mlViewPagerFragment;
        initList();
    }

    /**
     * 이전 메시지 리스너
     */
    private OnItemClickListener previousMessageListener;

    /**
     * Receives the clicked view and the holder's adapter position, read when the click happens.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.previousMessageListener = onItemClickListener;
    }

    /**
     * 새 메시지 안내에 표시할 텍스트 (해당 없으면 빈 문자열)
     */
    private String getNewMessage(MLChatMessageVO message) {
        // Codes "01", "02", "04", "05", "06", "10" and "24" use the main text, and "03" uses the
        // comment text. Every other code, such as "71"–"74" or "00", returns "", so addChat and
        // addChatList show no banner for it.
        String newMessage = "";
        switch (message.msgCd) {
            case "01":
            case "02":
            case "04":
            case "05":
            case "06":
            case "10":
            case "24":
                newMessage = message.message;
                break;
            case "03":
                newMessage = message.commentMessage;
                break;
        }
        return newMessage;
    }

    /**
     * Spanned 변환
     *
     * @return 변환 결과
     */
    private Spanned getStringToHtmlSpanned(final String message) {
        // Parses HTML markup such as <br> into styled spans. Plain text passes through, but raw
        // newlines are not kept as line breaks.
        return (Html.fromHtml(message));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Several view types share holder classes. CAUTION uses NoticeViewHolder with its own
        // layout. NORMAL, GOLDEN_CROWN and WHISPER all build a NormalChatViewHolder, and only
        // MANAGER passes true for the manager flag.
        RecyclerView.ViewHolder holder = null;
        if (viewType == MessageViewType.NOTICE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.h2, parent, false);
            holder = new NoticeViewHolder(view);
        } else if (viewType == MessageViewType.ENTER_OR_EXIT || viewType == MessageViewType.STARTED_EVENT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.e2, parent, false);
            holder = new MessageViewHolder(view);
        } else if (viewType == MessageViewType.CAUTION) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.b2, parent, false);
            holder = new NoticeViewHolder(view);

        } else if (viewType == MessageViewType.PURCHASE_COMPLETED) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.i2, parent, false);
            holder = new MessageViewHolder(view);
        }  else if(viewType == MessageViewType.NORMAL){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.g2, parent, false);
            holder = new NormalChatViewHolder(view, false);
        } else if(viewType == MessageViewType.MANAGER){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.f2, parent, false);
            holder = new NormalChatViewHolder(view, true);
        }else if(viewType == MessageViewType.GOLDEN_CROWN){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.g2, parent, false);
            holder = new NormalChatViewHolder(view, false);
        } else if(viewType == MessageViewType.COMMENT){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.d2, parent, false);
            holder = new CommentChatViewHolder(view);
        } else if(viewType == MessageViewType.WHISPER){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.l2, parent, false);
            holder = new NormalChatViewHolder(view, false);
        } else if(viewType == MessageViewType.SHOW_PREVIOUS_MESSAGE){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.k2, parent, false);
            holder = new ShowPreviousMessageViewHolder(view);
        } else if (viewType == MessageViewType.NORMAL_NOTICE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m2, parent, false);
            holder = new NormalNoticeViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Translates the message code into a view-type constant. For example, both "05" and "10"
        // become PURCHASE_COMPLETED, and "00" is the show-previous button item.
        MLChatMessageVO mlChatMessageVO = mMLChatMessageVOList.get(position);

        switch (mlChatMessageVO.msgCd) {
            case "71":
                return MessageViewType.NOTICE;
            case "72":
                return MessageViewType.CAUTION;
            case "74":
                return MessageViewType.STARTED_EVENT;
            case "73":
                return MessageViewType.ENTER_OR_EXIT;
            case "05":
            case "10":
                return MessageViewType.PURCHASE_COMPLETED;
            case "01":
            case "06":
                return MessageViewType.NORMAL;
            case "24":
                return MessageViewType.NORMAL_NOTICE;
            case "02":
                return MessageViewType.MANAGER;
            case "03":
                return MessageViewType.COMMENT;
            case "04":
                return MessageViewType.WHISPER;
            case "00":
                return MessageViewType.SHOW_PREVIOUS_MESSAGE;
            default:
                return -1;
        }
    }

    /**
     * 이전 메시지 버튼
     */
    public class ShowPreviousMessageViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lnaShowPreviousMessage;
        TextView txtPreviousMessage;
        View viewPreviousMessage;
        public ShowPreviousMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            lnaShowPreviousMessage = itemView.findViewById(R.id.oc);
            viewPreviousMessage = itemView.findViewById(R.id.wp);
            txtPreviousMessage = itemView.findViewById(R.id.ko);

            lnaShowPreviousMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reading the position at click time gives the item's current index, even
                    // after items have been inserted above it.
                    int position = getAdapterPosition();
                    previousMessageListener.onItemClick(v, position);;
                }
            });
        }
    }

    /**
     * 일반 메시지 영역 뷰홀더
     */
    public class NormalChatViewHolder extends RecyclerView.ViewHolder {
        TextView txtNickName;
        TextView txtMessage;
        View vSelfCheck;
        View viewMedal;
        boolean isManager = false;
        int defaultNickNameColor;

        public NormalChatViewHolder(View itemView, boolean isManager) {
            super(itemView);
            txtNickName = (TextView) itemView.findViewById(R.id.go);
            txtMessage = (TextView) itemView.findViewById(R.id.Wn);
            vSelfCheck = itemView.findViewById(R.id.No);
            viewMedal = itemView.findViewById(R.id.np);
            // Captures the layout's own nickname colour before any bind changes it. The whisper
            // ("04") branch of the binder can then restore it on a recycled holder.
            defaultNickNameColor = txtNickName.getCurrentTextColor();
            // When true, the binder sets only the nickname and message and skips the medal and
            // colour handling.
            this.isManager = isManager;
        }
    }

    /**
     * 일반 공지 뷰홀더
     */
    public class NormalNoticeViewHolder extends RecyclerView.ViewHolder {
        TextView txtNoticeMessageRenewal;
        public NormalNoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            txtNoticeMessageRenewal = (TextView) itemView.findViewById(R.id.io);
        }
    }

    /**
     * 댓글 뷰홀더
     */
    public class CommentChatViewHolder extends RecyclerView.ViewHolder {
        TextView txtNickName;
        TextView txtMessage;
        TextView txtCommentNickName;
        TextView txtCommentMessage;
        LinearLayout lnaCommentContainer;

        public CommentChatViewHolder(View itemView) {
            super(itemView);
            lnaCommentContainer = itemView.findViewById(R.id.Qb);
            txtNickName = (TextView) itemView.findViewById(R.id.go);
            txtMessage = (TextView) itemView.findViewById(R.id.Wn);
            txtCommentNickName = (TextView) itemView.findViewById(R.id.Gn);
            txtCommentMessage = (TextView) itemView.findViewById(R.id.Fn);
        }
    }

    /**
     * 입장/퇴장, 시작 이벤트, 구매 완료 메시지 뷰홀더
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView txtMessage;

        public MessageViewHolder(View itemView) {
            super(itemView);
            txtMessage = (TextView) itemView.findViewById(R.id.Wn);
        }
    }

    /**
     * 공지, 주의사항 뷰홀더
     */
    public class NoticeViewHolder extends RecyclerView.ViewHolder {
        TextView txtMessage;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            txtMessage = (TextView) itemView.findViewById(R.id.Wn);
        }
    }

    /**
     * 리스트 초기화
     */
    public void initList() {
        // Resets the scroll state along with the list: the view counts as at the bottom, and no
        // last position is recorded.
        mIsLastPosition = true;
        mLastCompletelyVisibleItemPosition = INIT_LAST_ITME_POSITION;
        mMLChatMessageVOList = new ArrayList<MLChatMessageVO>();
        notifyDataSetChanged();
    }

    /**
     * @param message 메시지
     */
    public void addChat(MLChatMessageVO message) {
        // Appends the message and refreshes the whole list. If no position was recorded yet, it
        // records the new last index; for a first message into an empty list that is 0. It then
        // scrolls, or shows the banner with the text from getNewMessage.
        mMLChatMessageVOList.add(message);
        notifyDataSetChanged();
        if (mLastCompletelyVisibleItemPosition == INIT_LAST_ITME_POSITION) {
            mLastCompletelyVisibleItemPosition = getItemCount() - 1;
        }
        smoothScrollToLastPosition(getNewMessage(message));
    }

    /**
     * @param list      채팅 메시지 리스트
     * @param isRefresh 이전 메시지 조회 유무
     */
    public void addChatList(List<MLChatMessageVO> list, boolean isRefresh) {
        // Stays "" for refreshes, so a refresh never shows the banner. It can still scroll to the
        // bottom when the user is not touching and at the last position.
        String message = "";
        if(isRefresh) {
            // Refresh path. It drops incoming items already in the list (using equals) and removes
            // the item at index 0, which is where addPreviousMessageItem puts the show-previous
            // button. It then inserts the rest at the front in their given order. The caller's
            // list is modified by removeAll.
            ArrayList<MLChatMessageVO> tmpList = new ArrayList<>();
            for(int i = 0 ; i < list.size() ; i++) {
                if(mMLChatMessageVOList.contains(list.get(i))) {
                    tmpList.add(list.get(i));
                }
            }
            list.removeAll(tmpList);
            mMLChatMessageVOList.remove(0);
            mMLChatMessageVOList.addAll(0, list);
        } else {
            // Live path: the new messages go after the existing ones.
            mMLChatMessageVOList.addAll(list);
        }

        notifyDataSetChanged();

        // Runs only when not refreshing. It walks from the newest incoming message backwards to
        // the first one with banner text. For [chat "01", enter "73"], "73" yields "", so the "01"
        // text is used.
        for (int i = list.size() - 1; !isRefresh && i >= 0; i--) {
            message = getNewMessage(list.get(i));
            if (!TextUtils.isEmpty(message)) {
                break;
            }
        }
        if (mLastCompletelyVisibleItemPosition == INIT_LAST_ITME_POSITION) {
            mLastCompletelyVisibleItemPosition = getItemCount() - 1;
        }
        smoothScrollToLastPosition(message);
    }

    /**
     * 일반 채팅 뷰홀더 binding
     * 일반 채팅
     */
    private void onBindNormalChatViewHolder(NormalChatViewHolder holder, int position) {
        // Holders are recycled, so every visual setting changed below is set again on each bind
        // rather than assumed from the layout.
        holder.txtNickName.setText(mMLChatMessageVOList.get(position).nickName);
        holder.txtMessage.setText(getStringToHtmlSpanned(mMLChatMessageVOList.get(position).message));
        if(!holder.isManager){
            // Hides the medal for every non-whisper message. Codes "01" and "06" then show it
            // again from the grade, while whisper holders keep their medal's current visibility.
            if(!mMLChatMessageVOList.get(position).msgCd.equals("04")) {
                holder.viewMedal.setVisibility(View.GONE);
            }

            if(mMLChatMessageVOList.get(position).msgCd.equals("01") ||
                mMLChatMessageVOList.get(position).msgCd.equals("06")){
                setCustomerGradeVisibility(holder, mMLChatMessageVOList.get(position).grade);
            }

            // Own messages get a pure white nickname and the self-check marker. Other nicknames
            // get white with alpha 0x99, about 60% opacity. Whispers restore the layout default.
            // The null checks cover layouts that have no self-check view.
            if (mMLChatMessageVOList.get(position).bSelfCheck) {
                holder.txtNickName.setTextColor(Color.parseColor("#ffffff"));
                if (holder.vSelfCheck != null) {
                    holder.vSelfCheck.setVisibility(View.VISIBLE);
                }
            }
            else {
                if(!"04".equals(mMLChatMessageVOList.get(position).msgCd)) {
                    holder.txtNickName.setTextColor(Color.parseColor("#99ffffff"));
                } else {
                    holder.txtNickName.setTextColor(holder.defaultNickNameColor);
                }
                if (holder.vSelfCheck != null) {
                    holder.vSelfCheck.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 공지, 주의사항 뷰홀더 binding
     * 공지, 주의사항
     */
    private void onBindNoticeViewHolder(final NoticeViewHolder holder, int position) {
        // Notices and cautions are parsed as HTML, unlike MessageViewHolder text, which is set as
        // plain text.
        holder.txtMessage.setText(getStringToHtmlSpanned(mMLChatMessageVOList.get(position).message));
    }

    /**
     * 응모 시작, 진입, 퇴장 뷰홀더 binding
     * 응모 시작, 진입, 퇴장, 구매
     */
    private void onBindMessageViewHolder(final MessageViewHolder holder, int position) {
        // Set without HTML parsing, so any markup in these messages appears as literal characters.
        holder.txtMessage.setText(mMLChatMessageVOList.get(position).message);
    }

    /**
     * 댓글 뷰홀더 binding
     * 댓글
     */
    private void onBindCommentChatViewHolder(CommentChatViewHolder holder, int position) {
        // Binds the author's nickname and message and the commented nickname. The comment text is
        // cleared when it is null, so a recycled holder does not show the previous item's comment.
        String message = "";

        String msgCd = mMLChatMessageVOList.get(position).msgCd;
        /* 닉네임 설정 */
        String nickName = mMLChatMessageVOList.get(position).nickName;

        holder.txtNickName.setText(nickName);

        message = mMLChatMessageVOList.get(position).message;
        holder.txtMessage.setText(getStringToHtmlSpanned(message));

        nickName = mMLChatMessageVOList.get(position).commentNickName;
        holder.txtCommentNickName.setText(nickName);

        /* 댓글 메시지 설정 */
        if(mMLChatMessageVOList.get(position).commentMessage != null) {
            message = mMLChatMessageVOList.get(position).commentMessage;
            holder.txtCommentMessage.setText(getStringToHtmlSpanned(message));
        } else {
            holder.txtCommentMessage.setText("");
        }
    }

    private void onBindNormalNoticeViewHolder(NormalNoticeViewHolder holder, int position) {
        // Capped at 10 lines. Newlines are turned into <br> before parsing so that the notice
        // keeps its line breaks.
        holder.txtNoticeMessageRenewal.setMaxLines(10);
        String message = mMLChatMessageVOList.get(position).message.replaceAll("\n", "<br>");
        holder.txtNoticeMessageRenewal.setText(getStringToHtmlSpanned(message));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Picks the bind routine from the holder's class. The holder classes are unrelated, so the
        // order of the checks does not change the result.
        if (holder instanceof MessageViewHolder) {
            onBindMessageViewHolder((MessageViewHolder) holder, position);
        } else if (holder instanceof NoticeViewHolder) {
            onBindNoticeViewHolder((NoticeViewHolder) holder, position);
        } else if(holder instanceof NormalChatViewHolder){
            onBindNormalChatViewHolder((NormalChatViewHolder) holder, position);
        } else if (holder instanceof CommentChatViewHolder) {
            onBindCommentChatViewHolder((CommentChatViewHolder) holder, position);
        } else if (holder instanceof NormalNoticeViewHolder) {
            onBindNormalNoticeViewHolder((NormalNoticeViewHolder) holder, position);
        } else if (holder instanceof ShowPreviousMessageViewHolder) {
            // 이전 메시지 버튼은 바인딩할 데이터 없음
        }
    }

    /**
     * @param msgNo 메시지 번호
     */
    private void removeByMsgNo(String msgNo) {
        // Matches entries whose chatidx or targetMsgId equals the number. It collects them first
        // and removes them after the loop, so removal never shifts indices during the scan.
        ArrayList<MLChatMessageVO> list = new ArrayList<>();
        for (int pos = 0; pos < mMLChatMessageVOList.size(); pos++) {
            if (msgNo.equals(mMLChatMessageVOList.get(pos).chatidx) || msgNo.equals(mMLChatMessageVOList.get(pos).targetMsgId)) {
                list.add(mMLChatMessageVOList.get(pos));
            }
        }
        mMLChatMessageVOList.removeAll(list);
        notifyDataSetChanged();
    }

    /**
     * @param targetId 메시지 아이디
     */
    private void removeByTargetId(String targetId) {
        // Removes every entry whose userId or targetId equals the given id, using the same
        // collect-then-remove pattern.
        ArrayList<MLChatMessageVO> list = new ArrayList<>();
        for (int pos = 0; pos < mMLChatMessageVOList.size(); pos++) {
            if (targetId.equals(mMLChatMessageVOList.get(pos).userId) || targetId.equals(mMLChatMessageVOList.get(pos).targetId)) {
                list.add(mMLChatMessageVOList.get(pos));
            }
        }
        mMLChatMessageVOList.removeAll(list);
        notifyDataSetChanged();
    }

    /**
     * Called by the list's touch handling. While set, addChat and addChatList show the banner
     * instead of scrolling.
     */
    public void setIsTouching(boolean isTrue) {
        mIsTouching = isTrue;
    }

    public void setIsLastPosition(boolean isTrue) {
        mIsLastPosition = isTrue;
    }

    @Override
    public int getItemCount() {
        return mMLChatMessageVOList.size();
    }

    /**
     * @return 마지막으로 완전히 볼 수 있는 채팅 포지션
     */
    public int getLastCompletelyVisibleItemPosition() {
        return this.mLastCompletelyVisibleItemPosition;
    }

    /**
     * With items present, -1 maps to the last index; for example, with 5 items it becomes 4.
     * Whenever the stored position equals the last index, the banner is hidden because the newest
     * message is visible.
     */
    public void setLastCompletelyVisibleItemPosition(int position) {
        if (position == INIT_LAST_ITME_POSITION
                && getItemCount() > 0) {
            position = getItemCount() - 1;
        }
        this.mLastCompletelyVisibleItemPosition = position;
        if (mLastCompletelyVisibleItemPosition == getItemCount() - 1) {
            lnaNewMessageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 스크롤 포지션 상태 체크 점검
     */
    public void checkIsLastPosition(int lastVisibleItemPosition) {
        // A position of -1, as reported when nothing is laid out, also counts as the last
        // position, so auto-scroll stays enabled.
        boolean bIsLast = false;
        if (lastVisibleItemPosition == -1 ||
                lastVisibleItemPosition == getItemCount() -1) {
            bIsLast = true;
        }
        setIsLastPosition(bIsLast);
    }

    /***
     * 원형 뱃지 출력
     */
    private void setCustomerGradeVisibility(NormalChatViewHolder holder, String info) {
        // Hides the medal first, then shows it only for a non-empty grade. Codes "bm", "sm" and
        // "gm" pick a drawable. Any other non-empty grade shows the view with the background it
        // already has.
        holder.viewMedal.setVisibility(View.GONE);

        if (info != null && !info.isEmpty()) {
            holder.viewMedal.setVisibility(View.VISIBLE);
            switch (info) {
                case "bm":
                    holder.viewMedal.setBackgroundResource(R.drawable.vb);
                    break;
                case "sm":
                    holder.viewMedal.setBackgroundResource(R.drawable.Ob);
                    break;
                case "gm":
                    holder.viewMedal.setBackgroundResource(R.drawable.Gb);
                    break;
                default:
            }
        }
    }

    /**
     * @param isAllRemove   전체 삭제 유무
     * @param param         메시지 번호, 메시지 아이디
     */
    public void removeChat(boolean isAllRemove, String param) {
        // Nothing to remove in an empty list. In that case the removal helpers are skipped, and no
        // refresh is triggered.
        if (mMLChatMessageVOList == null
                || mMLChatMessageVOList.size() == 0) {
            return;
        }
        if (isAllRemove) {
            removeByTargetId(param);
        } else {
            removeByMsgNo(param);
        }
    }

    /**
     * 맨 위로 스크롤한 뒤 마지막으로 보던 위치로 이동
     */
    public void moveLastCompletelyVisibleItemPosition() {
        // Saves the last-visible position first, then jumps to the top. After 200 ms it jumps back
        // to the saved position. Handler() binds to the calling thread's Looper, so this must be
        // called on a Looper thread such as the main thread.
        if(getItemCount() > 0) {
            final int lastPosition = getLastCompletelyVisibleItemPosition();
            rccChattingList.getLayoutManager().scrollToPosition(0);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    rccChattingList.getLayoutManager().scrollToPosition(lastPosition);
                }
            }, 200);
        }
    }

    /**
     * 이전 채팅 보기 버튼 추가
     */
    public void addPreviousMessageItem() {
        // Inserts the show-previous item ("00") at the front only once. The stream check prevents
        // duplicates, and an empty list gets the item directly. This keeps index 0 as the item
        // that the refresh path of addChatList removes.
        if (mMLChatMessageVOList == null) {
            return;
        }
        if ((mMLChatMessageVOList.size() > 0) &&
                (mMLChatMessageVOList.stream().filter(chatMessageVO -> chatMessageVO.msgCd.equals("00")).findAny().isPresent())) {
            return;
        }

        MLChatMessageVO mLChatMessageVO = new MLChatMessageVO();
        mLChatMessageVO.msgCd = "00";
        mMLChatMessageVOList.add(0, mLChatMessageVO);
        notifyDataSetChanged();
    }

    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder. Each must stay
     * distinct so that holders are not reused across layouts.
     */
    public static final class MessageViewType {
        private MessageViewType() {}
        public static final int NOTICE = 1;
        public static final int ENTER_OR_EXIT = 2;
        public static final int STARTED_EVENT = 3;
        public static final int NORMAL        = 4;
        public static final int MANAGER       = 5;
        public static final int GOLDEN_CROWN  = 6;
        public static final int COMMENT       = 7;
        public static final int WHISPER       = 8;
        public static final int CAUTION       = 9;
        public static final int PURCHASE_COMPLETED = 10;
        public static final int SHOW_PREVIOUS_MESSAGE = 11;
        public static final int NORMAL_NOTICE = 12;
    }
}
