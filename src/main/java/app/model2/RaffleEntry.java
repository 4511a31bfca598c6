/*
 * Maps one raffle row from JSON with Jackson, ignoring unknown keys; news and schedule stay null
 * when absent.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One row of today's raffles: the raffle news item and the shop schedule it runs on.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class RaffleEntry {
    @JsonProperty("id")
    private int id = -1;
    @JsonProperty("news")
    private News news;
    @JsonProperty("schedule")
    private RaffleSchedule schedule;

    public int getId() {
        return this.id;
    }

    public News getNews() {
        return this.news;
    }

    /**
     * The only setter, so news can be swapped after parsing while id and schedule stay fixed.
     */
    public void setNews(News news) {
        this.news = news;
    }

    public RaffleSchedule getSchedule() {
        return this.schedule;
    }

    @Override
    public String toString() {
        return "RaffleEntry{id=" + this.id + ", news=" + this.news + ", schedule=" + this.schedule + "}";
    }
}
