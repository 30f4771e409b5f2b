/*
 * Carries one display entry as a set of public fields that callers read directly; it has no
 * methods of its own. Each overloaded constructor first passes tabId and tabSeq to
 * DynamicCommonVo. It then copies one particular subset of its arguments into fields and fills
 * every other field with an empty string, null, false or 0. Two constructors also copy dispNm out
 * of an event list object. Most fields are final and fixed at construction, while arr and the
 * String fields from dispTrtyNm down can be reassigned later by any code that holds the instance.
 */
package com.obnevan.main.DynamicVo;

import com.obnevan.main.DynamicVo.depth.CHILDIMAGELIST;
import com.obnevan.main.DynamicVo.event.EVNT_PRGREVENT_LIST;
import com.obnevan.main.DynamicVo.event.EVNT_RCMDEVENT_LIST;

import org.json.JSONArray;

/**
 * Java requires each final field to be assigned exactly once on every constructor path, which is
 * why all seventeen constructors repeat the full block of assignments. Adding a final field
 * therefore means adding an assignment to every constructor, or the class stops compiling. A
 * non-final field can instead get its default from an initializer, as the later fields do.
 */
public class DynamicBannerVo extends DynamicCommonVo {
	/**
	 * Every constructor takes title, url, img, date, memo and modify as its first six strings
	 * after tabSeq and stores them as given. A null argument stays null, unlike the empty-string
	 * defaults used for fields a constructor does not take.
	 */
	public final String title;
	public final String url;
	public final String img;
	public final String date;
	public final String memo;
	public final String modify;
	/**
	 * Set only by constructors that take a vodUrl parameter. The shorter forms, the event forms
	 * and the JSONArray and CHILDIMAGELIST[] forms leave it as the empty string.
	 */
	public final String vodUrl;
	/**
	 * No constructor here takes a value for order, liveVodMore, goToliveVod or goToliveList, so
	 * each holds the empty string. Because they are final, nothing can change that after
	 * construction.
	 */
	public final String order;
	public final String liveVodMore;
	public final String goToliveVod;
	public final String goToliveList;
	/**
	 * Filled from the parameter named goToPoint or goToPointLink. In both signatures that
	 * parameter comes right after goToPointTitle, so swapping the two String arguments still
	 * compiles and silently swaps the fields.
	 */
	public final String goToPointLinkUrl;
	public final String goToPointTitle;
	public final String mainDispTrtySeq;
	/**
	 * The three sequence values are set together, in the order mainDispSeq, mainDispTrtySeq,
	 * lowDispTrtySeq. That order differs from the order of these field declarations. Since all
	 * three are String, a caller that follows the declaration order compiles fine but stores
	 * values in the wrong fields.
	 */
	public final String lowDispTrtySeq;
	public final String mainDispSeq;
	/**
	 * onImage, offImage, sectId, dealMode and dispDtm are always passed as one consecutive run.
	 * Only the constructors whose signatures end in, or pass through, that run fill them; all
	 * others leave them empty.
	 */
	public final String onImage;
	public final String offImage;
	public final String sectId;
	public final String dealMode;
	public final String dispDtm;
	/**
	 * From subTtitle through dptsSeq the values are stored exactly as the caller passes them.
	 * Nothing here parses or checks them, so numeric-looking values such as sellPrc or reviewCnt
	 * may arrive empty, null or non-numeric, and readers must handle that themselves.
	 */
	public final String subTtitle;
	public final String bbprcPrc;
	public final String sellPrc;
	public final String todayItemSellCnt;
	public final String reviewCnt;
	public final String dcAmt;
	public final String copnDcRate;
	public final String copnDcAmt;
	public final String wintInsmMths;
	public final String spymDcAmt;
	public final String trndhSsaleTagExpsYn;
	public final String dptsSeq;
	/**
	 * Only the CHILDIMAGELIST[] constructor sets this; every other constructor sets null. final
	 * fixes the reference only, so the elements can still be replaced through the array by anyone
	 * who holds it, the caller included.
	 */
	public final CHILDIMAGELIST[] childImageList;
	/**
	 * true only when passed to one of the two constructors that take a boolean life argument;
	 * otherwise false.
	 */
	public final boolean life;
	/**
	 * Defaults to 0 in constructors that take no optCnt, so a stored 0 cannot be told apart from
	 * an explicit zero count.
	 */
	public final int optCnt;
	/**
	 * jjim and slitmCd1 are filled only by the constructor that also takes famtFxrtGbcd;
	 * everywhere else they are empty.
	 */
	public final String jjim;
	public final String slitmCd1;
	/**
	 * Not final, so it can be replaced after construction. It is null unless one of the two
	 * JSONArray constructors supplied it, so readers must check for null before iterating.
	 */
	public JSONArray arr;
	/**
	 * flagExpsYn and dealKingImgUrl are filled only by the constructor whose trailing parameters
	 * are flagExpsYn, dealKingImgUrl and dptsSeqNum.
	 */
	public final String flagExpsYn;
	public final String dealKingImgUrl;
	/**
	 * The null initializer never survives construction: every constructor assigns either an empty
	 * string or, in the JSONArray-plus-dispTrtyNm form, its argument. The field is null afterwards
	 * only if a null argument was passed or code reassigns it later.
	 */
	public String dispTrtyNm = null;
	/**
	 * Field initializers run right after super(tabId, tabSeq) returns and before the rest of the
	 * constructor body. An explicit assignment in the body therefore overrides the default here,
	 * and a constructor that skips a field keeps this initializer's empty string.
	 */
	public String dispTrtyNmCd = "";
	/**
	 * Given a value only by the two constructors that take goToPointTitle and a link; every other
	 * constructor assigns the empty string.
	 */
	public String broadcastSeeLogUrl = "";
	/**
	 * Given a value only by the constructor that ends with dptsSeqNum and by the one that ends
	 * with dptsSeqNum, famtFxrtGbcd.
	 */
	public String dptsSeqNum = "";
	/**
	 * talkImgUrl and talkdispUrl are filled only by the longest goToPoint constructor, which ends
	 * with these two parameters.
	 */
	public String talkImgUrl = "";
	public String talkdispUrl = "";
	/**
	 * Assigned by only one constructor, the one whose last parameter is famtFxrtGbcd. Every other
	 * instance keeps this initializer's empty string because no other constructor body touches the
	 * field.
	 */
	public String famtFxrtGbcd = "";
	/**
	 * Only the two event-list constructors overwrite this; all other constructors leave the
	 * initializer's empty string in place.
	 */
	public String dispNm = "";
	
	/**
	 * Builds an entry from the six shared strings and copies dispNm from an EVNT_PRGREVENT_LIST;
	 * nothing else is read from cvo. All other fields get their empty, null, false or 0 defaults.
	 */
	public DynamicBannerVo(String tabId, int tabSeq, EVNT_PRGREVENT_LIST cvo, String title,
			String url, String img, String date, String memo, String modify){
		// The superclass constructor must run first. The field initializers of this class run
		// right after it and before any of the assignments below.
		super(tabId, tabSeq);
		this.title = title;
		this.url = url;
		this.img = img;
		this.date = date;
		this.memo = memo;
		this.modify = modify;
		this.vodUrl = "";
		this.order = "";
		this.liveVodMore = "";
		this.goToliveVod = "";
		this.goToliveList = "";
		this.goToPointLinkUrl = "";
		this.goToPointTitle = "";
		this.mainDispTrtySeq = "";
		this.lowDispTrtySeq = "";
		this.mainDispSeq = "";
		this.onImage = "";
		this.offImage = "";
		this.sectId = "";
		this.dealMode = "";
		this.dispDtm = "";
		this.subTtitle = "";
		this.bbprcPrc = "";
		this.sellPrc = "";
		this.todayItemSellCnt = "";
		this.reviewCnt = "";
		this.dcAmt = "";
		this.copnDcRate = "";
		this.copnDcAmt = "";
		this.wintInsmMths = "";
		this.spymDcAmt = "";
		this.trndhSsaleTagExpsYn = "";
		this.dptsSeq = "";
		this.childImageList = null;
		this.life = false;
		this.optCnt = 0;
		this.jjim = "";
		this.slitmCd1 = "";
		this.arr = null;
		this.flagExpsYn = "";
		this.dealKingImgUrl = "";
		this.dispTrtyNm = "";
        this.dispTrtyNmCd = "";
        this.broadcastSeeLogUrl = "";
        this.dptsSeqNum = "";
        this.talkImgUrl = "";
        this.talkdispUrl = "";
        // cvo is dereferenced only here, so a null cvo throws NullPointerException at this point.
        // The fields above are already set by then, but the half-built object never reaches the
        // caller.
        this.dispNm = cvo.dispNm;
	}

	/**
	 * Same as the EVNT_PRGREVENT_LIST form but reads dispNm from an EVNT_RCMDEVENT_LIST. A bare
	 * null third argument matches both event forms and the String-only nine-argument form, so it
	 * fails to compile unless it is cast to one type.
	 */
	public DynamicBannerVo(String tabId, int tabSeq, EVNT_RCMDEVENT_LIST cvo, String title,
			String url, String img, String date, String memo, String modify){
		super(tabId, tabSeq);
		this.title = title;
		this.url = url;
		this.img = img;
		this.date = date;
		this.memo = memo;
		this.modify = modify;
		this.vodUrl = "";
		this.order = "";
		this.liveVodMore = "";
		this.goToliveVod = "";
		this.goToliveList = "";
		this.goToPointLinkUrl = "";
		this.goToPointTitle = "";
		this.mainDispTrtySeq = "";
		this.lowDispTrtySeq = "";
		this.mainDispSeq = "";
		this.onImage = "";
		this.offImage = "";
		this.sectId = "";
		this.dealMode = "";
		this.dispDtm = "";
		this.subTtitle = "";
		this.bbprcPrc = "";
		this.sellPrc = "";
		this.todayItemSellCnt = "";
		this.reviewCnt = "";
		this.dcAmt = "";
		this.copnDcRate = "";
		this.copnDcAmt = "";
		this.wintInsmMths = "";
		this.spymDcAmt = "";
		this.trndhSsaleTagExpsYn = "";
		this.dptsSeq = "";
		this.childImageList = null;
		this.life = false;
		this.optCnt = 0;
		this.jjim = "";
		this.slitmCd1 = "";
		this.arr = null;
		this.flagExpsYn = "";
		this.dealKingImgUrl = "";
		this.dispTrtyNm = "";
        this.dispTrtyNmCd = "";
        this.broadcastSeeLogUrl = "";
        this.dptsSeqNum = "";
        this.talkImgUrl = "";
        this.talkdispUrl = "";
        this.dispNm = cvo.dispNm;
	}

	/**
	 * Minimal form that takes only the six shared strings. For example, ("t", 2, "a", "u", "i",
	 * "d", "m", "x") gives title "a" and modify "x", vodUrl "", arr null, life false, optCnt 0,
	 * and dispNm and famtFxrtGbcd "" from their initializers.
	 */
	public DynamicBannerVo(String tabId, int tabSeq, String title,
			String url, String img, String date, String memo, String modify){
		super(tabId, tabSeq);
		this.title = title;
		this.url = url;
		this.img = img;
		this.date = date;
		this.memo = memo;
		this.modify = modify;
		this.vodUrl = "";
		this.order = "";
		this.liveVodMore = "";
		this.goToliveVod = "";
		this.goToliveList = "";
		this.goToPointLinkUrl = "";
		this.goToPointTitle = "";
		this.mainDispTrtySeq = "";
		this.lowDispTrtySeq = "";
		this.mainDispSeq = "";
		this.onImage = "";
		this.offImage = "";
		this.sectId = "";
		this.dealMode = "";
		this.dispDtm = "";
		this.subTtitle = "";
		this.bbprcPrc = "";
		this.sellPrc = "";
		this.todayItemSellCnt = "";
		this.reviewCnt = "";
		this.dcAmt = "";
		this.copnDcRate = "";
		this.copnDcAmt = "";
		this.wintInsmMths = "";
		this.spymDcAmt = "";
		this.trndhSsaleTagExpsYn = "";
		this.dptsSeq = "";
		this.childImageList = null;
		this.life = false;
		this.optCnt = 0;
		this.jjim = "";
		this.slitmCd1 = "";
		this.arr = null;
		this.flagExpsYn = "";
		this.dealKingImgUrl = "";
		this.dispTrtyNm = "";
        this.dispTrtyNmCd = "";
        this.broadcastSeeLogUrl = "";
        this.dptsSeqNum = "";
        this.talkImgUrl = "";
        this.talkdispUrl = "";
	}
	
	/**
	 * Adds vodUrl to the minimal form. It shares its arity of nine with the JSONArray and
	 * CHILDIMAGELIST[] forms, so a literal null as the last argument is ambiguous and fails to
	 * compile unless it is cast to String, JSONArray or CHILDIMAGELIST[].
	 */
	public DynamicBannerVo(String tabId, int tabSeq, String title,
			String url, String img, String date, String memo, String modify, String vodUrl){
		super(tabId, tabSeq);
		this.title = title;
		this.url = url;
		this.img = img;
		this.date = date;
		this.memo = memo;
		this.modify = modify;
		this.vodUrl = vodUrl;
		this.order = "";
		this.liveVodMore = "";
		this.goToliveVod = "";
		this.goToliveList = "";
		this.goToPointLinkUrl = "";
		this.goToPointTitle = "";
		this.mainDispTrtySeq = "";
		this.lowDispTrtySeq = "";
		this.mainDispSeq = "";
		this.onImage = "";
		this.offImage = "";
		this.sectId = "";
		this.dealMode = "";
		this.dispDtm = "";
		this.subTtitle = "";
		this.bbprcPrc = "";
		this.sellPrc = "";
		this.todayItemSellCnt = "";
		this.reviewCnt = "";
		this.dcAmt = "";
		this.copnDcRate = "";
		this.copnDcAmt = "";
		this.wintInsmMths = "";
		this.spymDcAmt = "";
		this.trndhSsaleTagExpsYn = "";
		this.dptsSeq = "";
		this.childImageList = null;
		this.life = false;
		this.optCnt = 0;
		this.jjim = "";
		this.slitmCd1 = "";
		this.arr = null;
		this.flagExpsYn = "";
		this.dealKingImgUrl = "";
		this.dispTrtyNm = "";
        this.dispTrtyNmCd = "";
        this.broadcastSeeLogUrl = "";
        this.dptsSeqNum = "";
        this.talkImgUrl = "";
        this.talkdispUrl = "";
	}
	
	/**
	 * vodUrl plus the three sequence strings, passed as mainDispSeq, mainDispTrtySeq,
	 * lowDispTrtySeq; the onImage run stays empty.
	 */
	public DynamicBannerVo(String tabId, int tabSeq, String title,
			String url, String img, String date, String memo, String modify, String vodUrl,
			String mainDispSeq, String mainDispTrtySeq, String lowDispTrtySeq){
		super(tabId, tabSeq);
		this.title = title;
		this.url = url;
		this.img = img;
		this.date = date;
		this.memo = memo;
		this.modify = modify;
		this.vodUrl = vodUrl;
		this.order = "";
		this.liveVodMore = "";
		this.goToliveVod = "";
		this.goToliveList = "";
		this.goToPointLinkUrl = "";
		this.goToPointTitle = "";
		this.mainDispTrtySeq = mainDispTrtySeq;
		this.lowDispTrtySeq = lowDispTrtySeq;
		this.mainDispSeq = mainDispSeq;
		this.onImage = "";
		this.offImage = "";
		this.sectId = "";
		this.dealMode = "";
		this.dispDtm = "";
		this.subTtitle = "";
		this.bbprcPrc = "";
		this.sellPrc = "";
		this.todayItemSellCnt = "";
		this.reviewCnt = "";
		this.dcAmt = "";
		this.copnDcRate = "";
		this.copnDcAmt = "";
		this.wintInsmMths = "";
		this.spymDcAmt = "";
		this.trndhSsaleTagExpsYn = "";
		this.dptsSeq = "";
		this.childImageList = null;
		this.life = false;
		this.optCnt = 0;
		this.jjim = "";
		this.slitmCd1 = "";
		this.arr = null;
		this.flagExpsYn = "";
		this.dealKingImgUrl = "";
		this.dispTrtyNm = "";
        this.dispTrtyNmCd = "";
        this.broadcastSeeLogUrl = "";
        this.dptsSeqNum = "";
        this.talkImgUrl = "";
        this.talkdispUrl = "";
	}
	
	/**
	 * vodUrl plus the onImage-through-dispDtm run without the sequence strings, which stay empty.
	 */
	public DynamicBannerVo(String tabId, int tabSeq, String title,
			String url, String img, String date, String memo, String modify, String vodUrl,
			String onImage, String offImage, String sectId, String dealMode, String dispDtm){
		super(tabId, tabSeq);
		this.title = title;
		this.url = url;
		this.img = img;
		this.date = date;
		this.memo = memo;
		this.modify = modify;
		this.vodUrl = vodUrl;
		this.order = "";
		this.liveVodMore = "";
		this.goToliveVod = "";
		this.goToliveList = "";
		this.goToPointLinkUrl = "";
		this.goToPointTitle = "";
		this.mainDispTrtySeq = "";
		this.lowDispTrtySeq = "";
		this.mainDispSeq = "";
		this.onImage = onImage;
		this.offImage = offImage;
		this.sectId = sectId;
		this.dealMode = dealMode;
		this.dispDtm = dispDtm;
		this.subTtitle = "";
		this.bbprcPrc = "";
		this.sellPrc = "";
		this.todayItemSellCnt = "";
		this.reviewCnt = "";
		this.dcAmt = "";
		this.copnDcRate = "";
		this.copnDcAmt = "";
		this.wintInsmMths = "";
		this.spymDcAmt = "";
		this.trndhSsaleTagExpsYn = "";
		this.dptsSeq = "";
		this.childImageList = null;
		this.life = false;
		this.optCnt = 0;
		this.jjim = "";
		this.slitmCd1 = "";
		this.arr = null;
		this.flagExpsYn = "";
		this.dealKingImgUrl = "";
		this.dispTrtyNm = "";
        this.dispTrtyNmCd = "";
        this.broadcastSeeLogUrl = "";
        this.dptsSeqNum = "";
        this.talkImgUrl = "";
        this.talkdispUrl = "";
	}
	
	/**
	 * Combines the two previous forms: the sequence strings first, then the
	 * onImage-through-dispDtm run.
	 */
	public DynamicBannerVo(String tabId, int tabSeq, String title,
			String url, String img, String date, String memo, String modify, String vodUrl,
			String mainDispSeq, String mainDispTrtySeq, String lowDispTrtySeq,
			String onImage, String offImage, String sectId, String dealMode, String dispDtm){
		super(tabId, tabSeq);
		this.title = title;
		this.url = url;
		this.img = img;
		this.date = date;
		this.memo = memo;
		this.modify = modify;
		this.vodUrl = vodUrl;
		this.order = "";
		this.liveVodMore = "";
		this.goToliveVod = "";
		this.goToliveList = "";
		this.goToPointLinkUrl = "";
		this.goToPointTitle = "";
		this.mainDispTrtySeq = mainDispTrtySeq;
		this.lowDispTrtySeq = lowDispTrtySeq;
		this.mainDispSeq = mainDispSeq;
		this.onImage = onImage;
		this.offImage = offImage;
		this.sectId = sectId;
		this.dealMode = dealMode;
		this.dispDtm = dispDtm;
		this.subTtitle = "";
		this.bbprcPrc = "";
		this.sellPrc = "";
		this.todayItemSellCnt = "";
		this.reviewCnt = "";
		this.dcAmt = "";
		this.copnDcRate = "";
		this.copnDcAmt = "";
		this.wintInsmMths = "";
		this.spymDcAmt = "";
		this.trndhSsaleTagExpsYn = "";
		this.dptsSeq = "";
		this.childImageList = null;
		this.life = false;
		this.optCnt = 0;
		this.jjim = "";
		this.slitmCd1 = "";
		this.arr = null;
		this.flagExpsYn = "";
		this.dealKingImgUrl = "";
		this.dispTrtyNm = "";
        this.dispTrtyNmCd = "";
        this.broadcastSeeLogUrl = "";
        this.dptsSeqNum = "";
        this.talkImgUrl = "";
        this.talkdispUrl = "";
	}
	
	/**
	 * Extends the previous form with goToPointTitle, goToPoint and broadcastSeeLogUrl, which are
	 * inserted before the sequence strings rather than appended after them.
	 */
	public DynamicBannerVo(String tabId, int tabSeq, String title,
			String url, String img, String date, String memo, String modify, String vodUrl,
			String goToPointTitle, String goToPoint, String broadcastSeeLogUrl, 
			String mainDispSeq, String mainDispTrtySeq, String lowDispTrtySeq,
			String onImage, String offImage, String sectId, String dealMode, String dispDtm){
		super(tabId, tabSeq);
		this.title = title;
		this.url = url;
		this.img = img;
		this.date = date;
		this.memo = memo;
		this.modify = modify;
		this.vodUrl = vodUrl;
		this.order = "";
		this.liveVodMore = "";
		this.goToliveVod = "";
		this.goToliveList = "";
		// The parameter named goToPoint becomes goToPointLinkUrl. The assignment goes by name, not
		// by position, so the title-then-link order of the signature is what callers must follow.
		this.goToPointLinkUrl = goToPoint;
		this.goToPointTitle = goToPointTitle;
		this.mainDispTrtySeq = mainDispTrtySeq;
		this.lowDispTrtySeq = lowDispTrtySeq;
		this.mainDispSeq = mainDispSeq;
		this.onImage = onImage;
		this.offImage = offImage;
		this.sectId = sectId;
		this.dealMode = dealMode;
		this.dispDtm = dispDtm;
		this.subTtitle = "";
		this.bbprcPrc = "";
		this.sellPrc = "";
		this.todayItemSellCnt = "";
		this.reviewCnt = "";
		this.dcAmt = "";
		this.copnDcRate = "";
		this.copnDcAmt = "";
		this.wintInsmMths = "";
		this.spymDcAmt = "";
		this.trndhSsaleTagExpsYn = "";
		this.dptsSeq = "";
		this.childImageList = null;
		this.life = false;
		this.optCnt = 0;
		this.jjim = "";
		this.slitmCd1 = "";
		this.arr = null;
		this.flagExpsYn = "";
		this.dealKingImgUrl = "";
		this.dispTrtyNm = "";
        this.dispTrtyNmCd = "";
        // The parameter has the same name as the field, so the this. prefix is what writes the
        // field. Without it the parameter would only be assigned to itself, and the field would
        // keep its initializer's empty string.
        this.broadcastSeeLogUrl = broadcastSeeLogUrl;
        this.dptsSeqNum = "";
        this.talkImgUrl = "";
        this.talkdispUrl = "";
	}
	
	/**
	 * Fills the run from subTtitle through dptsSeq plus optCnt, which is the only int and comes
	 * last. life stays false, and jjim, slitmCd1, flagExpsYn and dealKingImgUrl stay empty.
	 */
	public DynamicBannerVo(String tabId, int tabSeq,
			String title,
			String url,
			String img,
			String date,
			String memo,
			String modify,
			String vodUrl,
			String subTtitle,
			String bbprcPrc,
			String sellPrc,
			String todayItemSellCnt,
			String reviewCnt,
			String dcAmt,
			String copnDcRate,
			String copnDcAmt,
			String wintInsmMths,
			String spymDcAmt,
			String trndhSsaleTagExpsYn,
			String dptsSeq,
			int optCnt){
		super(tabId, tabSeq);
		this.title = title;
		this.url = url;
		this.img = img;
		this.date = date;
		this.memo = memo;
		this.modify = modify;
		this.vodUrl = vodUrl;
		this.order = "";
		this.liveVodMore = "";
		this.goToliveVod = "";
		this.goToliveList = "";
		this.goToPointLinkUrl = "";
		this.goToPointTitle = "";
		this.mainDispTrtySeq = "";
		this.lowDispTrtySeq = "";
		this.mainDispSeq = "";
		this.onImage = "";
		this.offImage = "";
		this.sectId = "";
		this.dealMode = "";
		this.dispDtm = "";
		this.subTtitle = subTtitle;
		this.bbprcPrc = bbprcPrc;
		this.sellPrc = sellPrc;
		this.todayItemSellCnt = todayItemSellCnt;
		this.reviewCnt = reviewCnt;
		this.dcAmt = dcAmt;
		this.copnDcRate = copnDcRate;
		this.copnDcAmt = copnDcAmt;
		this.wintInsmMths = wintInsmMths;
		this.spymDcAmt = spymDcAmt;
		this.trndhSsaleTagExpsYn = trndhSsaleTagExpsYn;
		this.dptsSeq = dptsSeq;
		this.childImageList = null;
		this.life = false;
		this.optCnt = optCnt;
		this.jjim = "";
		this.slitmCd1 = "";
		this.arr = null;
		this.flagExpsYn = "";
		this.dealKingImgUrl = "";
		this.dispTrtyNm = "";
        this.dispTrtyNmCd = "";
        this.broadcastSeeLogUrl = "";
        this.dptsSeqNum = "";
        this.talkImgUrl = "";
        this.talkdispUrl = "";
	}
	
	/**
	 * Same leading arguments as the previous form, then flagExpsYn, dealKingImgUrl and dptsSeqNum
	 * after optCnt. It is the only constructor that fills the first two of those fields.
	 */
	public DynamicBannerVo(String tabId, int tabSeq,
			String title,
			String url,
			String img,
			String date,
			String memo,
			String modify,
			String vodUrl,
			String subTtitle,
			String bbprcPrc,
			String sellPrc,
			String todayItemSellCnt,
			String reviewCnt,
			String dcAmt,
			String copnDcRate,
			String copnDcAmt,
			String wintInsmMths,
			String spymDcAmt,
			String trndhSsaleTagExpsYn,
			String dptsSeq,
			int optCnt,
			String flagExpsYn,
			String dealKingImgUrl,
			String dptsSeqNum){
		super(tabId, tabSeq);
		this.title = title;
		this.url = url;
		this.img = img;
		this.date = date;
		this.memo = memo;
		this.modify = modify;
		this.vodUrl = vodUrl;
		this.order = "";
		this.liveVodMore = "";
		this.goToliveVod = "";
		this.goToliveList = "";
		this.goToPointLinkUrl = "";
		this.goToPointTitle = "";
		this.mainDispTrtySeq = "";
		this.lowDispTrtySeq = "";
		this.mainDispSeq = "";
		this.onImage = "";
		this.offImage = "";
		this.sectId = "";
		this.dealMode = "";
		this.dispDtm = "";
		this.subTtitle = subTtitle;
		this.bbprcPrc = bbprcPrc;
		this.sellPrc = sellPrc;
		this.todayItemSellCnt = todayItemSellCnt;
		this.reviewCnt = reviewCnt;
		this.dcAmt = dcAmt;
		this.copnDcRate = copnDcRate;
		this.copnDcAmt = copnDcAmt;
		this.wintInsmMths = wintInsmMths;
		this.spymDcAmt = spymDcAmt;
		this.trndhSsaleTagExpsYn = trndhSsaleTagExpsYn;
		this.dptsSeq = dptsSeq;
		this.childImageList = null;
		this.life = false;
		this.optCnt = optCnt;
		this.jjim = "";
		this.slitmCd1 = "";
		this.arr = null;
		this.flagExpsYn = flagExpsYn;
		this.dealKingImgUrl = dealKingImgUrl;
		this.dispTrtyNm = "";
        this.dispTrtyNmCd = "";
        this.broadcastSeeLogUrl = "";
        this.dptsSeqNum = dptsSeqNum;
        this.talkImgUrl = "";
        this.talkdispUrl = "";
	}
	
	/**
	 * Same as the goToPoint form with broadcastSeeLogUrl, plus talkImgUrl and talkdispUrl at the
	 * end; here the link parameter is named goToPointLink.
	 */
	public DynamicBannerVo(String tabId, int tabSeq, String title,
			String url, String img, String date, String memo, String modify, String vodUrl,
			String goToPointTitle, String goToPointLink, String broadcastSeeLogUrl, 
			String mainDispSeq, String mainDispTrtySeq, String lowDispTrtySeq,
			String onImage, String offImage, String sectId, String dealMode, String dispDtm, String talkImgUrl, String talkdispUrl){
		super(tabId, tabSeq);
		this.title = title;
		this.url = url;
		this.img = img;
		this.date = date;
		this.memo = memo;
		this.modify = modify;
		this.vodUrl = vodUrl;
		this.order = "";
		this.liveVodMore = "";
		this.goToliveVod = "";
		this.goToliveList = "";
		this.goToPointLinkUrl = goToPointLink;
		this.goToPointTitle = goToPointTitle;
		this.mainDispTrtySeq = mainDispTrtySeq;
		this.lowDispTrtySeq = lowDispTrtySeq;
		this.mainDispSeq = mainDispSeq;
		this.onImage = onImage;
		this.offImage = offImage;
		this.sectId = sectId;
		this.dealMode = dealMode;
		this.dispDtm = dispDtm;
		this.subTtitle = "";
		this.bbprcPrc = "";
		this.sellPrc = "";
		this.todayItemSellCnt = "";
		this.reviewCnt = "";
		this.dcAmt = "";
		this.copnDcRate = "";
		this.copnDcAmt = "";
		this.wintInsmMths = "";
		this.spymDcAmt = "";
		this.trndhSsaleTagExpsYn = "";
		this.dptsSeq = "";
		this.childImageList = null;
		this.life = false;
		this.optCnt = 0;
		this.jjim = "";
		this.slitmCd1 = "";
		this.arr = null;
		this.flagExpsYn = "";
		this.dealKingImgUrl = "";
		this.dispTrtyNm = "";
        this.dispTrtyNmCd = "";
        this.broadcastSeeLogUrl = broadcastSeeLogUrl;
        this.dptsSeqNum = "";
        this.talkImgUrl = talkImgUrl;
        this.talkdispUrl = talkdispUrl;
	}
	
	/**
	 * Price-run form in which jjim and slitmCd1 come after dptsSeq and before optCnt, and
	 * dptsSeqNum and famtFxrtGbcd follow optCnt. Callers cannot copy the argument order of the
	 * other price-run constructors when using this one. life stays false.
	 */
	public DynamicBannerVo(String tabId, int tabSeq,String title,
			String url,String img,String date,String memo,String modify, String vodUrl,
			String subTtitle,String bbprcPrc,String sellPrc,String todayItemSellCnt,
			String reviewCnt,String dcAmt,String copnDcRate,String copnDcAmt,
			String wintInsmMths,String spymDcAmt,String trndhSsaleTagExpsYn,
			String dptsSeq,String jjim,String slitmCd1,int optCnt, String dptsSeqNum, String famtFxrtGbcd)
			{
		super(tabId, tabSeq);
		this.title = title;
		this.url = url;
		this.img = img;
		this.date = date;
		this.memo = memo;
		this.modify = modify;
		this.vodUrl = vodUrl;
		this.order = "";
		this.liveVodMore = "";
		this.goToliveVod = "";
		this.goToliveList = "";
		this.goToPointLinkUrl = "";
		this.goToPointTitle = "";
		this.mainDispTrtySeq = "";
		this.lowDispTrtySeq = "";
		this.mainDispSeq = "";
		this.onImage = "";
		this.offImage = "";
		this.sectId = "";
		this.dealMode = "";
		this.dispDtm = "";
		this.subTtitle = subTtitle;
		this.bbprcPrc = bbprcPrc;
		this.sellPrc = sellPrc;
		this.todayItemSellCnt = todayItemSellCnt;
		this.reviewCnt = reviewCnt;
		this.dcAmt = dcAmt;
		this.copnDcRate = copnDcRate;
		this.copnDcAmt = copnDcAmt;
		this.wintInsmMths = wintInsmMths;
		this.spymDcAmt = spymDcAmt;
		this.trndhSsaleTagExpsYn = trndhSsaleTagExpsYn;
		this.dptsSeq = dptsSeq;
		this.childImageList = null;
		this.life = false;
		this.optCnt = optCnt;
		this.jjim = jjim;
		this.slitmCd1 = slitmCd1;
		this.arr = null;
		this.flagExpsYn = "";
		this.dealKingImgUrl = "";
		this.dispTrtyNm = "";
        this.dispTrtyNmCd = "";
        this.broadcastSeeLogUrl = "";
        this.dptsSeqNum = dptsSeqNum;
        this.talkImgUrl = "";
        this.talkdispUrl = "";
        // famtFxrtGbcd is assigned only here. Every other constructor relies on the field
        // initializer for its empty string.
        this.famtFxrtGbcd = famtFxrtGbcd;
	}
	
	/**
	 * Price-run form with boolean life before int optCnt. For example, ending the call with "12",
	 * true, 3 stores dptsSeq "12", life true and optCnt 3, while jjim and dptsSeqNum stay "".
	 */
	public DynamicBannerVo(String tabId, int tabSeq,String title,
			String url,String img,String date,String memo,String modify, String vodUrl,
			String subTtitle,String bbprcPrc,String sellPrc,String todayItemSellCnt,
			String reviewCnt,String dcAmt,String copnDcRate,String copnDcAmt,
			String wintInsmMths,String spymDcAmt,String trndhSsaleTagExpsYn,
			String dptsSeq,boolean life,int optCnt){
		super(tabId, tabSeq);
		this.title = title;
		this.url = url;
		this.img = img;
		this.date = date;
		this.memo = memo;
		this.modify = modify;
		this.vodUrl = vodUrl;
		this.order = "";
		this.liveVodMore = "";
		this.goToliveVod = "";
		this.goToliveList = "";
		this.goToPointLinkUrl = "";
		this.goToPointTitle = "";
		this.mainDispTrtySeq = "";
		this.lowDispTrtySeq = "";
		this.mainDispSeq = "";
		this.onImage = "";
		this.offImage = "";
		this.sectId = "";
		this.dealMode = "";
		this.dispDtm = "";
		this.subTtitle = subTtitle;
		this.bbprcPrc = bbprcPrc;
		this.sellPrc = sellPrc;
		this.todayItemSellCnt = todayItemSellCnt;
		this.reviewCnt = reviewCnt;
		this.dcAmt = dcAmt;
		this.copnDcRate = copnDcRate;
		this.copnDcAmt = copnDcAmt;
		this.wintInsmMths = wintInsmMths;
		this.spymDcAmt = spymDcAmt;
		this.trndhSsaleTagExpsYn = trndhSsaleTagExpsYn;
		this.dptsSeq = dptsSeq;
		this.childImageList = null;
		this.life = life;
		this.optCnt = optCnt;
		this.jjim = "";
		this.slitmCd1 = "";
		this.arr = null;
		this.flagExpsYn = "";
		this.dealKingImgUrl = "";
		this.dispTrtyNm = "";
        this.dispTrtyNmCd = "";
        this.broadcastSeeLogUrl = "";
        this.dptsSeqNum = "";
        this.talkImgUrl = "";
        this.talkdispUrl = "";
	}
	
	/**
	 * Same as the previous form plus a trailing dispTrtyNmCd. It is the only constructor that
	 * gives dispTrtyNmCd a value other than the empty string.
	 */
	public DynamicBannerVo(String tabId, int tabSeq,String title,
			String url,String img,String date,String memo,String modify, String vodUrl,
			String subTtitle,String bbprcPrc,String sellPrc,String todayItemSellCnt,
			String reviewCnt,String dcAmt,String copnDcRate,String copnDcAmt,
			String wintInsmMths,String spymDcAmt,String trndhSsaleTagExpsYn,
			String dptsSeq,boolean life,int optCnt,String dispTrtyNmCd){
		super(tabId, tabSeq);
		this.title = title;
		this.url = url;
		this.img = img;
		this.date = date;
		this.memo = memo;
		this.modify = modify;
		this.vodUrl = vodUrl;
		this.order = "";
		this.liveVodMore = "";
		this.goToliveVod = "";
		this.goToliveList = "";
		this.goToPointLinkUrl = "";
		this.goToPointTitle = "";
		this.mainDispTrtySeq = "";
		this.lowDispTrtySeq = "";
		this.mainDispSeq = "";
		this.onImage = "";
		this.offImage = "";
		this.sectId = "";
		this.dealMode = "";
		this.dispDtm = "";
		this.subTtitle = subTtitle;
		this.bbprcPrc = bbprcPrc;
		this.sellPrc = sellPrc;
		this.todayItemSellCnt = todayItemSellCnt;
		this.reviewCnt = reviewCnt;
		this.dcAmt = dcAmt;
		this.copnDcRate = copnDcRate;
		this.copnDcAmt = copnDcAmt;
		this.wintInsmMths = wintInsmMths;
		this.spymDcAmt = spymDcAmt;
		this.trndhSsaleTagExpsYn = trndhSsaleTagExpsYn;
		this.dptsSeq = dptsSeq;
		this.childImageList = null;
		this.life = life;
		this.optCnt = optCnt;
		this.jjim = "";
		this.slitmCd1 = "";
		this.arr = null;
		this.flagExpsYn = "";
		this.dealKingImgUrl = "";
		this.dispTrtyNm = "";
        this.dispTrtyNmCd = dispTrtyNmCd;
        this.broadcastSeeLogUrl = "";
        this.dptsSeqNum = "";
        this.talkImgUrl = "";
        this.talkdispUrl = "";
	}
	
	/**
	 * Stores the caller's JSONArray reference itself, so the caller and this instance share one
	 * array. Entries added or removed on either side are visible through arr.
	 */
	public DynamicBannerVo(String tabId, int tabSeq,String title,
			String url,String img,String date,String memo,String modify, JSONArray arr){
		super(tabId, tabSeq);
		this.title = title;
		this.url = url;
		this.img = img;
		this.date = date;
		this.memo = memo;
		this.modify = modify;
		this.vodUrl = "";
		this.order = "";
		this.liveVodMore = "";
		this.goToliveVod = "";
		this.goToliveList = "";
		this.goToPointLinkUrl = "";
		this.goToPointTitle = "";
		this.mainDispTrtySeq = "";
		this.lowDispTrtySeq = "";
		this.mainDispSeq = "";
		this.onImage = "";
		this.offImage = "";
		this.sectId = "";
		this.dealMode = "";
		this.dispDtm = "";
		this.subTtitle = "";
		this.bbprcPrc = "";
		this.sellPrc = "";
		this.todayItemSellCnt = "";
		this.reviewCnt = "";
		this.dcAmt = "";
		this.copnDcRate = "";
		this.copnDcAmt = "";
		this.wintInsmMths = "";
		this.spymDcAmt = "";
		this.trndhSsaleTagExpsYn = "";
		this.dptsSeq = "";
		this.childImageList = null;
		this.life = false;
		this.optCnt = 0;
		this.jjim = "";
		this.slitmCd1 = "";
		this.arr = arr;
		this.flagExpsYn = "";
		this.dealKingImgUrl = "";
		this.dispTrtyNm = "";
        this.dispTrtyNmCd = "";
        this.broadcastSeeLogUrl = "";
        this.dptsSeqNum = "";
        this.talkImgUrl = "";
        this.talkdispUrl = "";
	}
	
	/**
	 * Same as the JSONArray form plus dispTrtyNm, the only constructor that passes that field a
	 * value. A null argument leaves dispTrtyNm null.
	 */
	public DynamicBannerVo(String tabId, int tabSeq,String title,
			String url,String img,String date,String memo,String modify, JSONArray arr,String dispTrtyNm){
		super(tabId, tabSeq);
		this.title = title;
		this.url = url;
		this.img = img;
		this.date = date;
		this.memo = memo;
		this.modify = modify;
		this.vodUrl = "";
		this.order = "";
		this.liveVodMore = "";
		this.goToliveVod = "";
		this.goToliveList = "";
		this.goToPointLinkUrl = "";
		this.goToPointTitle = "";
		this.mainDispTrtySeq = "";
		this.lowDispTrtySeq = "";
		this.mainDispSeq = "";
		this.onImage = "";
		this.offImage = "";
		this.sectId = "";
		this.dealMode = "";
		this.dispDtm = "";
		this.subTtitle = "";
		this.bbprcPrc = "";
		this.sellPrc = "";
		this.todayItemSellCnt = "";
		this.reviewCnt = "";
		this.dcAmt = "";
		this.copnDcRate = "";
		this.copnDcAmt = "";
		this.wintInsmMths = "";
		this.spymDcAmt = "";
		this.trndhSsaleTagExpsYn = "";
		this.dptsSeq = "";
		this.childImageList = null;
		this.life = false;
		this.optCnt = 0;
		this.jjim = "";
		this.slitmCd1 = "";
		this.arr = arr;
		this.flagExpsYn = "";
		this.dealKingImgUrl = "";
		this.dispTrtyNm = dispTrtyNm;
        this.dispTrtyNmCd = "";
        this.broadcastSeeLogUrl = "";
        this.dptsSeqNum = "";
        this.talkImgUrl = "";
        this.talkdispUrl = "";
	}
	
	/**
	 * Stores the caller's CHILDIMAGELIST[] reference. The array is shared, so element changes made
	 * through either reference show in both; every price, sequence and link field stays at its
	 * default.
	 */
	public DynamicBannerVo(String tabId, int tabSeq,String title,
			String url,String img,String date,String memo,String modify, CHILDIMAGELIST[] childImageList){
		super(tabId, tabSeq);
		this.title = title;
		this.url = url;
		this.img = img;
		this.date = date;
		this.memo = memo;
		this.modify = modify;
		this.vodUrl = "";
		this.order = "";
		this.liveVodMore = "";
		this.goToliveVod = "";
		this.goToliveList = "";
		this.goToPointLinkUrl = "";
		this.goToPointTitle = "";
		this.mainDispTrtySeq = "";
		this.lowDispTrtySeq = "";
		this.mainDispSeq = "";
		this.onImage = "";
		this.offImage = "";
		this.sectId = "";
		this.dealMode = "";
		this.dispDtm = "";
		this.subTtitle = "";
		this.bbprcPrc = "";
		this.sellPrc = "";
		this.todayItemSellCnt = "";
		this.reviewCnt = "";
		this.dcAmt = "";
		this.copnDcRate = "";
		this.copnDcAmt = "";
		this.wintInsmMths = "";
		this.spymDcAmt = "";
		this.trndhSsaleTagExpsYn = "";
		this.dptsSeq = "";
		this.childImageList = childImageList;
		this.life = false;
		this.optCnt = 0;
		this.jjim = "";
		this.slitmCd1 = "";
		this.arr = null;
		this.flagExpsYn = "";
		this.dealKingImgUrl = "";
		this.dispTrtyNm = "";
        this.dispTrtyNmCd = "";
        this.broadcastSeeLogUrl = "";
        this.dptsSeqNum = "";
        this.talkImgUrl = "";
        this.talkdispUrl = "";
	}
	
}
