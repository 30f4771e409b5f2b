// Stand-in for the Kakao SDK v1 KakaoTalk link (a share service, not served by any reachable registry):
// collects the message's text, image and links.
package com.kakao;

public class KakaoTalkLinkMessageBuilder {
    final StringBuilder text = new StringBuilder();

    private void line(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        if (text.length() > 0) {
            text.append('\n');
        }
        text.append(s);
    }

    public KakaoTalkLinkMessageBuilder addText(String s) throws KakaoParameterException {
        line(s);
        return this;
    }

    public KakaoTalkLinkMessageBuilder addImage(String url, int width, int height) throws KakaoParameterException {
        line(url);
        return this;
    }

    public KakaoTalkLinkMessageBuilder addAppLink(String label, AppActionBuilder action) throws KakaoParameterException {
        line(label + " " + action.androidExecuteParam());
        return this;
    }

    public KakaoTalkLinkMessageBuilder addAppButton(String label, AppActionBuilder action) throws KakaoParameterException {
        line(label + " " + action.androidExecuteParam());
        return this;
    }

    public String build() throws KakaoParameterException {
        if (text.length() == 0) {
            throw new KakaoParameterException("empty message");
        }
        return text.toString();
    }
}
