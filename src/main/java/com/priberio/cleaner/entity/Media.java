package com.priberio.cleaner.entity;

/**
 * One MediaStore row: its file path, the path Glide shows, name, date added in seconds, size in
 * bytes and type ("TYPE_IMAGE", "TYPE_AUDIO" or "TYPE_VIDEO").
 */
public class Media {
    private String id;
    private String data;
    private String image;
    private String name;
    private String date;
    private long size;
    private String type;
    private boolean isChecked;

    public Media(String id, String data, String image, String name, String date, long size, String type) {
        this.id = id;
        this.data = data;
        this.image = image;
        this.name = name;
        this.date = date;
        this.size = size;
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public long getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
