/*
 * Background thread that loads an ad list, stores it on the owning host, then sends message 0 to
 * the host's handler.
 */
package unnamed;

import com.tnkfactory.ad.AdListHost;

public class LoaderThread extends Thread {

    public final AdListHost owner;

    public LoaderThread(AdListHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Type 2 takes the plain loadAds path in AdItemList.create, so row 3 is not used; the list
        // is stored before the message is sent.
        AdListHost.setAdList(this.owner, AdItemList.create(this.owner.context, 2, 3));
        AdListHost.getHandler(this.owner).sendEmptyMessage(0);
    }
}
