// Stand-in for the Umeng share SDK (com.umeng.socialize.media): a web link to share.
package com.umeng.socialize.media;

public class UMWeb {
    protected final String url;
    protected String title;
    protected String description;
    protected UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /** Title, description and link, one a line, leaving out the empty ones. */
    public String toText() {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{title, description, url}) {
            if (part != null && !part.isEmpty()) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(part);
            }
        }
        return text.toString();
    }

    public UMImage getThumb() {
        return thumb;
    }
}
