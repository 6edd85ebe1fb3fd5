package com.selvovel.interest.entity;

/**
 * A paid video course as its detail page shows it: cover, video and PDF keys, author, prices
 * (text, like RoomVideo) and how many were sold.
 */
public class PayVideo {

    private int id;
    private String title;
    private String content;
    private String nickname;
    private String pic;
    private String video;
    private String pdf;
    /**
     * Prices stay as server text and may be null. Parse them before any arithmetic.
     */
    private String price;
    private String oldPrice;
    /**
     * A missing saleCount reads as 0.
     */
    private int saleCount;
    /**
     * buy has no setter; collection is the only field changed after parsing.
     */
    private boolean buy;
    private boolean collection;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPic() {
        return pic;
    }

    public String getVideo() {
        return video;
    }

    public String getPdf() {
        return pdf;
    }

    public String getPrice() {
        return price;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public boolean isBuy() {
        return buy;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }
}
