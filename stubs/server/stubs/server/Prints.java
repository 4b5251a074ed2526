package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/** What the server makes to be shown or printed: exports, print images and the app's web pages. */
final class Prints {
    private Prints() {
    }

    /**
     * An export, print image or PDF: a file made from the records (the ones named by id, else
     * those the request's filters select as Stats.records does, lines of deleted orders left out; with option eq always these;
     * with option codes in the order a page of them is, see Api.ordered) is kept on the server and its place answered: by default its URL as data, as=path its
     * path on this server (the app puts baseUrl before it), as=obj an object with url, imageUrl,
     * fileUrl and pdfUrl holding that path, as=KEY an object with that key; as=bytes answers the file itself (a
     * download), as=html a web page of the lines (a page the app opens in a WebView). Option ledger: the stock table's rows (Stock.rows),
     * each name, unit and stock; rows=PATH: the rows that path lists for the same parameters (Api.rows); keys=key|key: only those fields of each drawn. Option ext: xls (text lines), png (the
     * lines drawn), pdf (the lines on a page).
     */
    static JsonObject file(Api api, StubServer server, Api.Route route, StubServer.Req req) {
        List<String> lines = new ArrayList<>();
        lines.add(route.path + " " + req.params);
        if (!route.coll.equals("-")) {
            String id = route.opts.containsKey("eq") ? "" : Api.firstParam(req, "id|ids|mid"); // eq: the route's filters select
            List<JsonObject> recs = route.opts.containsKey("rows") ? api.rows(route.opt("rows"), req) : route.opts.containsKey("ledger") ? Stock.rows(api, server.store(), route, req) : id.isEmpty() ? Stats.records(api, route, req) : server.store().find(route.coll,
                    r -> Arrays.asList(id.split(",")).contains(Store.str(r, "id")));
            if (!route.opts.containsKey("ledger") && route.opts.containsKey("codes")) {
                recs = api.ordered(route, req, Api.sorted(route, recs));
            }
            List<String> keys = route.opts.containsKey("keys") ? Arrays.asList(route.opt("keys").split("\\|")) : null;
            for (JsonObject r : recs) {
                if (route.coll.equals("reportOrders")) {
                    lines.add(Store.str(server.store().first("company"), "businessname") + "  " + Store.str(r, "orderNumber"));
                    lines.add(Store.str(r, "customerName") + "  " + Store.str(r, "placeOrderTime") + "  " + Store.str(r, "deliveryTime"));
                    for (JsonObject l : Reports.lines(server.store(), Store.str(r, "id"))) {
                        lines.add("  " + Store.str(l, "productName") + "  " + Store.str(l, "realAmount") + Store.str(l, "realUnit")
                                + " x " + Store.str(l, "settlePrice") + " = " + Store.str(l, "subtotal"));
                    }
                    lines.add("  " + Store.str(r, "orderTotalMoney"));
                } else if (route.opts.containsKey("ledger")) {
                    lines.add(Store.str(r, "name") + "  " + Store.str(r, "unit") + "  " + Store.str(r, "num"));
                } else {
                    StringBuilder b = new StringBuilder();
                    for (Map.Entry<String, JsonElement> e : r.entrySet()) {
                        if (e.getValue().isJsonPrimitive() && (keys == null || keys.contains(e.getKey()))) {
                            b.append(e.getKey()).append('=').append(e.getValue().getAsString()).append("  ");
                        }
                    }
                    lines.add(b.toString().trim());
                }
            }
        }
        String ext = route.opts.getOrDefault("ext", "xls");
        byte[] bytes = ext.equals("png") ? png(lines) : ext.equals("pdf") ? pdf(lines)
                : String.join("\n", lines).getBytes(StandardCharsets.UTF_8);
        String as = route.opt("as");
        if (as.equals("html")) {
            JsonObject page = new JsonObject();
            page.addProperty("html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><pre>"
                    + String.join("\n", lines).replace("&", "&amp;").replace("<", "&lt;") + "</pre></body></html>");
            return page;
        }
        String url = server.keepFile(route.path.substring(route.path.lastIndexOf('/') + 1) + "." + ext, bytes);
        if (as.equals("bytes")) {
            JsonObject file = new JsonObject();
            file.addProperty("file", url.substring(url.lastIndexOf('/') + 1));
            return file;
        }
        if (as.isEmpty()) {
            return Api.ok(new JsonPrimitive(url));
        }
        String path = url.substring(server.url().length());
        if (as.equals("path")) {
            return Api.ok(new JsonPrimitive(path));
        }
        JsonObject o = new JsonObject();
        for (String k : as.equals("obj") ? new String[]{"url", "imageUrl", "fileUrl", "pdfUrl"} : new String[]{as}) {
            o.addProperty(k, path);
        }
        o.addProperty("pagenumber", 1);
        return Api.ok(o);
    }

    /** Draws text lines black on white into a PNG. */
    static byte[] png(List<String> lines) {
        BufferedImage img = new BufferedImage(576, 20 + 18 * lines.size(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 13));
        for (int i = 0; i < lines.size(); i++) {
            g.drawString(lines.get(i), 8, 22 + 18 * i);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A one-page PDF (A4) with the text lines in Helvetica (characters it lacks print as "?"). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 10 Tf 40 800 Td 14 TL");
        for (String l : lines) {
            String ascii = l.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            text.append(" (").append(ascii).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) {
            pdf.append(String.format("%010d 00000 n \n", off));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The web pages the app opens (/url?m=...&a=...&code|id=...): a record's title and content as HTML. */
    static JsonObject html(Store store, StubServer.Req req) {
        String m = req.param("m");
        String coll = m.equals("busUpdateInfo") ? "updateInfos" : m.equals("sysOprationstep") ? "useWords" : "richTexts";
        String key = req.param("id").isEmpty() ? "code" : "id";
        String value = req.param(key);
        List<JsonObject> found = store.find(coll, r -> Store.str(r, key).equals(value));
        JsonObject r = found.isEmpty() ? new JsonObject() : found.get(0);
        String title = Store.str(r, "title").isEmpty() ? Store.str(r, "name") : Store.str(r, "title");
        JsonObject page = new JsonObject();
        page.addProperty("html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3><div>" + Store.str(r, "content") + "</div></body></html>");
        return page;
    }
}
