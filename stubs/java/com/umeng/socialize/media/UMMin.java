// Stand-in for the Umeng share SDK (com.umeng.socialize.media): a WeChat mini-program card. The
// constructor's URL is the web page shown where mini programs can't open; path and user name
// name the mini program page.
package com.umeng.socialize.media;

public class UMMin extends UMWeb {
    private String path;
    private String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toText() {
        String text = super.toText();
        return path == null ? text : text + "\n" + userName + ":" + path;
    }
}
