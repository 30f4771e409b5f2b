/*
 * Holds one shared call tracker that maps phone numbers to app launches. createLibrary must run
 * first: it stores the context and target component, registers a call-state listener once, and
 * loads the mapping list. An outgoing call is recorded by CallReceiver through setOutgoing; the
 * listener then follows it through off-hook and idle, ending a mapped call at off-hook and
 * starting the target app when a mapped call returns to idle. Mapping entries are
 * "state;number;url" strings parsed into URLEntity objects.
 */
package com.ti2.product.smartcall;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class CallMonitor {

    public static final String LOG_TAG = CallMonitor.class.getSimpleName();

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because startTargetApp starts an activity from a
     * non-activity context; SINGLE_TOP with CLEAR_TOP reuses an already running target activity
     * instead of stacking a new one.
     */
    public static final int FLAGS = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP;

    /**
     * Passed to String.split, so it is read as a regular expression.
     */
    public static final String MAPPER_DELIM = ";";

    private Context mContext;
    private ComponentName mTargetComponent;

    private Call mCurrentCall;
    private URLMapper mURLMapper;

    /**
     * Created eagerly at class load with no context, so startTargetApp and startAlwaysOn only
     * print a stack trace until createLibrary has run.
     */
    private static CallMonitor instance = new CallMonitor();

    public static CallMonitor getInstance() {
        return instance;
    }

    public static void createLibrary(Context context, ComponentName component, List<String> mapperList) {
        instance.initialize(context, component, mapperList);
    }

    /**
     * Only replaces the mapping list; it does not register the listener, so on its own it does not
     * make the monitor react to calls.
     */
    public static void updateLibrary(List<String> mapperList) {
        instance.updateURLMapper(mapperList);
    }

    public Context getContext() {
        return this.mContext;
    }

    public Call getCurrentCall() {
        return this.mCurrentCall;
    }

    public URLMapper getURLMapper() {
        return this.mURLMapper;
    }

    private CallMonitor() {

        this.mCurrentCall = new Call();
        this.mURLMapper = new URLMapper();
    }

    private synchronized void initialize(Context context, ComponentName component, List<String> mapperList) {
        // Only the first call registers the listener; later calls keep the first context and
        // component and just reload the mappings.
        if (null == this.mContext) {
            this.mContext = context;
            this.mTargetComponent = component;
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);        // Register phone state listener
            tm.listen(this.mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        this.mURLMapper.update(mapperList);
    }

    private PhoneStateListener mPhoneStateListener = new PhoneStateListener() {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            URLEntity entity = null;

            Log.i(LOG_TAG, "onCallStateChanged() state: " + state + ", incomingNumber: " + incomingNumber);

            switch(state) {
            // Off-hook on a call recorded as outgoing re-checks the outgoing mapping, so a mapped
            // outgoing call that still connected is hung up.
            case TelephonyManager.CALL_STATE_OFFHOOK:
                if (mCurrentCall.isCaller()) {
                    entity = mURLMapper.checkCurrentCall(mCurrentCall, State.I_OUTGOING);
                    if (null != entity) {
                        PhoneUtil.endCall(mContext);
                    }
                }
                // setOffhook keeps the direction and keeps the stored number when incomingNumber
                // is empty, so an outgoing call stays a caller with the number from setOutgoing.
                mCurrentCall.setOffhook(incomingNumber);
                break;
            // The idle check must come before setIdle, because setIdle clears the number and
            // direction the check relies on.
            case TelephonyManager.CALL_STATE_IDLE:
                if (mCurrentCall.isCaller()) {
                    entity = mURLMapper.checkCurrentCall(mCurrentCall, State.I_IDLE);
                    if (null != entity) {
                        startTargetApp(entity);
                    }
                }
                mCurrentCall.setIdle();
                break;
            // Ringing marks the call as incoming, so the off-hook and idle checks skip it.
            case TelephonyManager.CALL_STATE_RINGING:
                mCurrentCall.setRinging(incomingNumber);
                break;
            default:
                break;
            }

        }

    };

    public static class Action {

        public static final String INVOKE = "smartcall.invoke";
        public static final String RESTART = "smartcall.restart";

    }

    public static class Extra {

        public static final String KEY_NO = "no";
        public static final String KEY_STATE = "state";
        public static final String KEY_URL = "url";

    }

    /**
     * Entities store and the listener compares the integer forms; mapping entries and the intent
     * extra use the string forms.
     */
    public static class State {

        public static final int I_OUTGOING = 1;
        public static final String OUTGOING = "outgoing";

        public static final int I_RINGING = 2;
        public static final String RINGING = "ringing";

        public static final int I_OFFHOOK = 3;
        public static final String OFFHOOK = "offhook";

        public static final int I_IDLE = 0;
        public static final String IDLE = "idle";

        public static String valueOf(int state) {
            String ret = "UNDEF";
            switch(state) {
            case I_OUTGOING:
                ret = OUTGOING;
                break;
            case I_RINGING:
                ret = RINGING;
                break;
            case I_OFFHOOK:
                ret = OFFHOOK;
                break;
            case I_IDLE:
                ret = IDLE;
                break;
            default:
                break;
            }
            return ret;
        }

        /**
         * Case-insensitive; null or an unknown name gives -1, which matches no state the listener
         * or receiver checks, so such an entry never fires.
         */
        public static int valueOf(String state) {
            int ret = -1;
            if (null != state) {
                if (state.equalsIgnoreCase(OUTGOING)) {
                    ret = I_OUTGOING;
                } else if (state.equalsIgnoreCase(RINGING)) {
                    ret = I_RINGING;
                } else if (state.equalsIgnoreCase(OFFHOOK)) {
                    ret = I_OFFHOOK;
                } else if (state.equalsIgnoreCase(IDLE)) {
                    ret = I_IDLE;
                }
            }
            return ret;
        }

    }

    public static class Direction {

        public static final int I_CALLER = 0;
        public static final String CALLER = "caller";

        public static final int I_CALLEE = 1;
        public static final String CALLEE = "callee";

        public static final int I_NONE = -1;

        public static String valueOf(int direction) {
            String ret = "UNDEF";
            switch(direction) {
            case I_CALLER:
                ret = CALLER;
                break;
            case I_CALLEE:
                ret = CALLEE;
                break;
            default:
                break;
            }
            return ret;
        }

        public static int valueOf(String direction) {
            int ret = I_NONE;
            if (null != direction) {
                if (direction.equalsIgnoreCase(CALLER)) {
                    ret = I_CALLER;
                } else if (direction.equalsIgnoreCase(CALLEE)) {
                    ret = I_CALLEE;
                }
            }
            return ret;
        }

    }

    /**
     * Mutable record of the single tracked call; the initial direction -1 equals I_NONE.
     */
    public class Call {

        private String no = null;
        private int direction = -1;
        private int state = State.I_IDLE;

        public Call() {}

        public void setOutgoing(String number) {
            this.state = State.I_OUTGOING;
            this.direction = Direction.I_CALLER;
            // A null or empty number leaves any previous number in place instead of clearing it.
            if (null != number && 0 != number.length()) {
                this.no = number;
            }
            Log.i(LOG_TAG, "setOutgoing: " + this.toString());
        }

        public void setRinging(String number) {
            this.state = State.I_RINGING;
            this.direction = Direction.I_CALLEE;
            if (null != number && 0 != number.length()) {
                this.no = number;
            }
            Log.i(LOG_TAG, "setRinging: " + this.toString());
        }

        public void setOffhook(String number) {
            this.state = State.I_OFFHOOK;
            if (null != number && 0 != number.length()) {
                this.no = number;
            }
            Log.i(LOG_TAG, "setOffhook: " + this.toString());
        }

        /**
         * Clearing the number makes checkCurrentCall return null for this call until a new number
         * is set.
         */
        public void setIdle() {
            this.state = State.I_IDLE;
            this.direction = Direction.I_NONE;
            this.no = null;
            Log.i(LOG_TAG, "setIdle: " + this.toString());
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public boolean isIdle() {
            return this.state == State.I_IDLE;
        }

        public boolean isCaller() {
            return this.direction == Direction.I_CALLER;
        }

        @Override
        public String toString() {
            return "Call [no=" + no + ", direction=" + Direction.valueOf(direction) + ", state=" + State.valueOf(state) + "]";
        }

    }

    public class URLMapper {

        private List<URLEntity> mURLMapList = new ArrayList<URLEntity>();

        /**
         * Clears first, then parses in order; a malformed entry aborts the loop, keeping the
         * entries before it and dropping it and all after, and a null list leaves the mapping
         * empty.
         */
        public void update(List<String> mapperList) {
            try {
                mURLMapList.clear();
                for(String mapper : mapperList) {
                    mURLMapList.add(new URLEntity(mapper));
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
            Log.w(LOG_TAG, "URLMapper Initialized - " + mURLMapList);
        }

        /**
         * Returns the first entry, in list order, whose state equals the given one and whose
         * number equals the call's number exactly, e.g. "outgoing;100" matches only a call
         * numbered "100" checked with I_OUTGOING; a call without a number gives null.
         */
        public URLEntity checkCurrentCall(Call call, int state) {
            URLEntity ret = null;
            try {
                if (null != call.getNo()) {
                    for(URLEntity entity : mURLMapList) {
                        if (entity.getState() == state) {
                            if (entity.getNo().equals(call.getNo())) {
                                ret = entity;
                                break;
                            }
                        }
                    }
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
            return ret;
        }

    }

    public class URLEntity {

        private int state;
        private String no;
        private String url;

        public URLEntity(int state, String no, String url) {
            this.state = state;
            this.no = no;
            this.url = url;
        }

        /**
         * Parses "outgoing;100;u" into state 1, number "100", url "u"; with two fields the url
         * stays null. Only the whole string is trimmed, so spaces around a delimiter remain in the
         * fields. Null input, or fewer than two fields, is rethrown as a plain Exception naming
         * the string.
         */
        public URLEntity(String s) throws Exception {
            try {
                String[] fields = s.trim().split(MAPPER_DELIM);
                this.state = State.valueOf(fields[0]);
                this.no = fields[1];
                if (fields.length > 2) {
                    this.url = fields[2];
                }
            } catch(Exception e) {
                e.printStackTrace();
                throw new Exception("Full String[" + s + "] Error");
            }
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "URLEntity [state=" + State.valueOf(state) + ", no=" + no + ", url=" + url + "]";
        }

    }

    /**
     * These wrappers lock the shared instance while checking or replacing mappings.
     */
    public synchronized URLEntity checkCurrentCall(Call call, int state) {
        return this.mURLMapper.checkCurrentCall(call, state);
    }

    public synchronized void updateURLMapper(List<String> mapperList) {
        this.mURLMapper.update(mapperList);
    }

    /**
     * Launches the configured component with action INVOKE, passing number, state name (e.g.
     * "idle" for I_IDLE) and url as extras; any failure, including a missing context, is printed
     * and swallowed.
     */
    public synchronized void startTargetApp(URLEntity entity) {
        try {
            if (null == this.mContext) {
                throw new Exception("mContext == null");
            } else {
                Intent intent = null;
                intent = new Intent(Action.INVOKE);
                intent.setComponent(this.mTargetComponent);
                intent.setFlags(FLAGS);
                intent.putExtra(Extra.KEY_NO, entity.getNo());
                intent.putExtra(Extra.KEY_STATE, State.valueOf(entity.getState()));
                intent.putExtra(Extra.KEY_URL, entity.getUrl());
                this.mContext.startActivity(intent);
                IntentUtil.show(LOG_TAG, "startTargetApp", intent);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the service is already running, this only delivers another start command; it does not
     * take the instance lock.
     */
    public void startAlwaysOn() {
        try {
            if (null == this.mContext) {
                throw new Exception("mContext == null");
            } else {
                Intent intent = null;
                intent = new Intent(this.mContext, AlwaysOnService.class);
                this.mContext.startService(intent);
                IntentUtil.show(LOG_TAG, "startAlwaysOn", intent);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

}
