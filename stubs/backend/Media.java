// File storage of the server stand-in (see BackendServer): uploads decoded from base64 and kept in
// memory, downloads of the containers' files, and the files the server makes itself (a PDF of a few
// numbered pages for the Quran download, plain PNG images, barcode images, silent audio).
package backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

final class Media {
    static final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    private Media() {}

    /** Decodes and keeps an upload; returns the stored file's name. */
    static String store(String originalName, String base64) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64.trim());
        } catch (IllegalArgumentException e) {
            throw new BackendServer.ApiError(422, "The file is not valid base64", e.getMessage());
        }
        if (bytes.length == 0) throw new BackendServer.ApiError(422, "The file is empty");
        String ext = originalName != null && originalName.contains(".") ? originalName.substring(originalName.lastIndexOf('.')) : ".jpg";
        String name = System.currentTimeMillis() + "-" + BackendServer.store.newId() + ext.toLowerCase(Locale.ROOT);
        uploads.put(name, bytes);
        return name;
    }

    /** A stored upload, else a file the server makes by its extension (pdf, images). */
    static BackendServer.Blob download(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (uploads.containsKey(name)) {
            return new BackendServer.Blob(uploads.get(name), lower.endsWith(".pdf") ? "application/pdf" : "image/jpeg");
        }
        if (lower.endsWith(".pdf")) return new BackendServer.Blob(pdf(name, 5), "application/pdf");
        if (lower.matches(".*\\.(png|jpe?g|gif|webp)")) {
            return new BackendServer.Blob(png(new Color(Math.abs(name.hashCode()) & 0xFFFFFF), 96, 96), "image/png");
        }
        if (lower.matches(".*\\.(mp3|m4a|aac|wav)")) return new BackendServer.Blob(wav(), "audio/wav");
        throw new BackendServer.ApiError(404, "File not found", name);
    }

    /** One second of silence, 8 kHz 8-bit mono PCM. */
    private static byte[] wav() {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + 8000).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 8000).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(8000);
        while (b.hasRemaining()) b.put((byte) 128);
        return b.array();
    }

    static byte[] png(Color color, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) for (int y = 0; y < height; y++) image.setRGB(x, y, color.getRGB());
        return encode(image);
    }

    /** A barcode-like PNG (one bar pattern per character) of the text, base64-encoded. */
    static String barcode(String text) {
        BufferedImage image = new BufferedImage(text.length() * 11 + 20, 60, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            int i = x / 11 - 1, bit = x % 11;
            boolean black = i >= 0 && i < text.length() && bit < 8 && ((text.charAt(i) >> (7 - bit)) & 1) == 1 || bit == 10 && i < text.length();
            for (int y = 0; y < 60; y++) image.setRGB(x, y, black ? 0 : 0xFFFFFF);
        }
        return Base64.getEncoder().encodeToString(encode(image));
    }

    private static byte[] encode(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A minimal valid PDF: one numbered page after another, each titled. */
    static byte[] pdf(String title, int pages) {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) kids.append(4 + 2 * i).append(" 0 R ");
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        String safeTitle = title.replaceAll("[^A-Za-z0-9 .-]", "");
        for (int i = 1; i <= pages; i++) {
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 420 595] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * (i - 1)) + " 0 R >>");
            String text = "BT /F1 72 Tf 180 280 Td (" + i + ") Tj ET BT /F1 12 Tf 30 560 Td (" + safeTitle + " - page " + i + ") Tj ET";
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
