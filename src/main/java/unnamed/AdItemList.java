/*
 * Holds a list of AdItem ads plus a map of named extras, and implements List by forwarding almost
 * every call to the inner items list. The static factories purge the icon cache and then pick an
 * AdLoader method by ad type. filterItems rebuilds the list, dropping ads whose id is zero, whose
 * target apps don't match, or whose install and stored-action state rules them out. Because
 * filterItems swaps in a new list, iterators and sublists taken before it runs keep pointing at
 * the old one.
 */
package unnamed;

import android.content.Context;

import com.tnkfactory.ad.AdItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public class AdItemList extends AdLoader implements List {

    /**
     * Backing list; filterItems replaces this reference rather than editing the list in place.
     */
    public List items = new ArrayList();

    /**
     * Named values that travel with the list, such as the header message under the "hdr_msg" key;
     * clear empties it together with items.
     */
    public Map extras = new HashMap();

    public AdItemList() {
    }

    /**
     * Only adtype 1 uses row, passing it to the header-loading call; any other adtype loads plain
     * ads and ignores row, so create(ctx, 2, 3) ends in loadAds(ctx).
     */
    public static AdItemList create(Context context, int adtype, int row) {
        // 이미지 캐쉬를 정리 한다.
        IconCache cache = IconCache.getInstance();
        cache.purgeOldCache(context);

        AdItemList adlist = null;
        if (adtype == 1) {
            adlist = AdLoader.loadAdsWithHeader(context, row);
        } else {
            adlist = AdLoader.loadAds(context);
        }
        return adlist;
    }

    // keyName으로 구분되어지는 광고를 만든다.
    public static AdItemList createForPlacement(Context context, int adtype, String keyName) {
        return AdLoader.loadImageAds(context, adtype, keyName);
    }

    /**
     * Casts to AdItem, so adding any other object throws ClassCastException; the addAll overloads
     * hand their collections to items as given.
     */
    public boolean add(Object item) {
        return appendItem((AdItem) item);
    }


    /**
     * Same AdItem cast as add(Object); the index follows ArrayList rules, from 0 up to size
     * inclusive.
     */
    public void add(int index, Object object) {
        insertItem(index, (AdItem) object);
    }

    public boolean addAll(Collection collection) {
        return items.addAll(collection);

    }

    public boolean addAll(int index, Collection collection) {
        return items.addAll(index, collection);
    }

    public void insertItem(int index, AdItem item) {
        items.add(index, item);

    }

    /**
     * Empties the ads and the extras together, so the header message is lost as well.
     */
    public void clear() {
        items.clear();
        extras.clear();
    }

    public boolean contains(Object object) {
        return items.contains(object);
    }

    public boolean containsAll(Collection collection) {
        return items.containsAll(collection);
    }

    public int indexOf(Object object) {
        return items.indexOf(object);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public Iterator iterator() {
        return items.iterator();
    }

    public boolean appendItem(AdItem item) {

        return items.add(item);
    }

    public void putAllExtras(Map map) {
        extras.putAll(map);
    }

    /**
     * Linear scan in list order through this list's own iterator; returns the first ad with a
     * matching id, or null when none matches or the list is empty.
     */
    public AdItem findById(long id) {
        for (AdItem item : (Iterable<AdItem>) this) {
            if (item.getId() == id) {
                return item;
            }
        }
        return null;
    }

    public int lastIndexOf(Object object) {
        return items.lastIndexOf(object);
    }

    public ListIterator listIterator() {
        return items.listIterator();
    }

    public AdItem get(int index) {
        return (AdItem) items.get(index);
    }

    /**
     * Reads the key that setHeaderMessage writes; returns null when nothing is stored and throws
     * ClassCastException if putExtra stored a non-String under "hdr_msg".
     */
    public String getHeaderMessage() {
        return (String) extras.get("hdr_msg");
    }

    public Object getExtra(String key) {
        return extras.get(key);
    }

    public void refresh(Context context) {
        filterItems(context);
    }

    public boolean remove(Object object) {
        return items.remove(object);
    }

    public boolean removeAll(Collection collection) {
        return items.removeAll(collection);
    }

    public boolean retainAll(Collection collection) {
        return items.retainAll(collection);
    }

    /**
     * Survivors are collected in their original order into a new list that is assigned only at the
     * end, so the list being iterated is never modified mid-loop.
     */
    public void filterItems(Context context) {
        List newItems = new ArrayList();
        Set hiddenIds = AdHelper.getHiddenIds(context);
        for (Iterator iter = items.iterator(); iter.hasNext(); ) {
            AdItem item = (AdItem) iter.next();
            long id = item.getId();
            if (id == 0) continue;

            // The target check runs before the pay-type rules, so an ad failing it is dropped
            // whatever its install or action state.
            if (!matchesTargets(context, item)) continue;
            boolean installed = item.isInstalled(context);
            // For payType 1, a hidden id or an excluded id drops the ad first; what remains
            // depends on ctype and the stored action.
            if (item.payType == 1) {
                if (hiddenIds.contains(id)) {
                    continue;
                }
                String action = AdHelper.getStoredValue(context, id);
                int ctype = item.getCtype();
                if (AdHelper.isExcluded(context, String.valueOf(id), ctype)) {
                    continue;
                }
                // ctype 0: with no stored action the ad stays only while its app is not installed;
                // with an action, participated mirrors the install state, e.g. action set and app
                // installed keeps the ad with participated true.
                if (ctype == 0) {
                    if (action == null) {
                        if (!installed) {    // 인스톨되지 않았을때 아무런 조작이 없으면 참가가 아닌 상황으로 간주
                            item.participated = false;
                        } else {
                            continue;
                        }
                    } else {
                        if (!installed) {
                            item.participated = false;
                        } else {
                            item.participated = true;
                        }
                    }
                } else if (ctype == 1 || ctype == 2) {
                    // ctype 1 or 2 is dropped only when there is no stored action, closeOnInstall
                    // is "Y" and the app is installed; any other ctype value passes unchanged.
                    if (action == null) {
                        if ("Y".equals(item.closeOnInstall)) {
                            if (installed) {
                                continue;
                            }
                        }
                    }
                }
            } else {
                // Other pay types are dropped only when closeOnInstall is "Y" and the app is
                // already installed.
                if ("Y".equals(item.closeOnInstall)) {
                    if (installed) {
                        continue;
                    }
                }
            }
            newItems.add(item);
        }
        items = newItems;
    }

    public Object set(int index, Object object) {
        return setItem(index, (AdItem) object);
    }

    public int size() {
        return items.size();
    }

    public List subList(int start, int end) {
        return items.subList(start, end);
    }

    public Object[] toArray() {
        return items.toArray();
    }

    public Object[] toArray(Object[] objects) {
        return items.toArray(objects);
    }

    public AdItem remove(int index) {
        return (AdItem) items.remove(index);
    }

    public ListIterator listIterator(int index) {
        return items.listIterator(index);
    }

    public AdItem setItem(int index, AdItem item) {
        return (AdItem) items.set(index, item);
    }

    public void setHeaderMessage(String msg) {
        extras.put("hdr_msg", msg);
    }

    public void putExtra(String name, Object value) {
        extras.put(name, value);
    }

    public String toString() {
        return items.toString();
    }

    /**
     * targetApps is a comma-separated list of package names: an entry starting with "!" must not
     * be installed, and if any plain entry appears, at least one plain entry must be installed; a
     * blank list matches every ad.
     */
    public final boolean matchesTargets(Context context, AdItem item) {
        // Target이 존재하면
        if (!ViewUtils.isBlank(item.targetApps)) {
            String strs[] = item.targetApps.split(",");
            boolean declared = false;
            boolean installed = false;
            for (String str : strs) {
                str = str.trim();
                // An entry such as "a" or a lone "!" fails the whole ad, even if the other entries
                // would match.
                if (str.length() < 2) { // 글자수 작음
                    return false;
                }
                // ! 로 시작하는것은 이 어플이 인스톨되있지 않을때 (유효)
                if (str.startsWith("!")) {
                    // 반드시 인스톨되여있지 않아야 한다.
                    if (ViewUtils.isInstalled(context, str.substring(1))) {
                        return false;
                    }
                } else {
                    // Once one plain package is found installed, later plain entries are not
                    // checked, but "!" entries still are.
                    if (!installed) {
                        // appId가 definition이 되었으므로
                        declared = true;
                        // 실제로 설치되여 있는지 판별
                        installed = ViewUtils.isInstalled(context, str);
                    }
                }
            }
            // appId가 definition되였지만 설치되여있지 않으면
            if (declared && !installed) {
                return false;
            }
        }

        // Example: "com.a, !com.b" with com.a installed and com.b absent returns true;
        // "com.a,com.c" with neither installed returns false at the check above.
        return true;
    }
}
