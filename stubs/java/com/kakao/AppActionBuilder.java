// Stand-in for the Kakao SDK v1 KakaoTalk link (a share service, not served by any reachable registry):
// the app action of a link or button.
package com.kakao;

import java.util.ArrayList;
import java.util.List;

public class AppActionBuilder {
    final List<AppActionInfoBuilder> infos = new ArrayList<>();

    public AppActionBuilder addActionInfo(AppActionInfoBuilder info) {
        infos.add(info);
        return this;
    }

    public AppActionBuilder build() {
        return this;
    }

    String androidExecuteParam() {
        for (AppActionInfoBuilder info : infos) {
            if ("android".equals(info.os)) {
                return info.executeParam;
            }
        }
        return null;
    }
}
