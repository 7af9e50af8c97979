/*
 * Serializable model of one tournament: texts, image URLs, status, costs, timing, prize ranks and
 * a main prize. Prize type strings are mapped to the PrizeType enum by matching exact text.
 * Calling setTimeRemaining stores the remaining seconds and at once computes the local end time
 * willEndAt, 120 seconds early. getClientSideTimeRemaining then counts down against that time, so
 * it needs setTimeRemaining or calculateWillEndAt to run first. MainPrize and TournamentRank are
 * inner classes, so each instance belongs to an enclosing Tournament.
 */
package com.jalrabex.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class Tournament implements Serializable {

    /**
     * Each constant carries the text form used in prize type strings.
     */
    public enum PrizeType implements Serializable {
        MATERIAL("material"),
        DIAMONDS("diamonds"),
        COINS("coins");

        public String string;

        PrizeType(String string) {
            this.string = string;
        }

        public String getString() {
            return string;
        }

        /**
         * Linear match on exact, case-sensitive text. For example "coins" gives COINS, while
         * "Coins", an unknown value or null give null. Callers must handle null.
         */
        public static PrizeType getPrizeType(String prizeType) {
            for (PrizeType e : values()) {
                if (e.getString().equals(prizeType)) return e;
            }
            return null;
        }
    }

    public String uid;
    public String title;
    public boolean hasWon;
    public String description;
    public String shortDescription;
    public String status;
    public String imageUrl;
    public String imageUrlFeatured;
    public String imageUrlDetails;
    public boolean isFeatured;

    /**
     * timeRemaining is in seconds, since calculateWillEndAt converts it from SECONDS. willEndAt is
     * derived from it and is not set independently here.
     */
    public int duration;
    public Date startedAt;
    public Date endedAt;
    public int timeRemaining;
    public Date willEndAt;

    public int coinCosts;
    public int diamondsCosts;

    public ArrayList<TournamentRank> ranks;

    public MainPrize mainPrize;

    /**
     * This top-level prize type string is separate from mainPrize.prizeType and from each rank's
     * prizeType; nothing here keeps them in sync.
     */
    public String prizeType;
    public String monetaryValue;


    /**
     * Non-static, so each instance holds its enclosing Tournament, and Java serialization writes
     * that Tournament along with it.
     */
    public class MainPrize implements Serializable {
        public String materialPrize;
        public String prizeType;
        public int prizeAmount;

        public String getMaterialPrize() {
            return materialPrize;
        }

        public int getPrizeAmount() {
            return prizeAmount;
        }

        /**
         * Returns null whenever the stored string matches no PrizeType, including when it is null.
         */
        public PrizeType getPrizeType() {
            return PrizeType.getPrizeType(this.prizeType);
        }

        /**
         * The raw string, for cases the enum does not cover.
         */
        public String getPrizeTypeString() {
            return this.prizeType;
        }

        public void setMaterialPrize(String materialPrize) {
            this.materialPrize = materialPrize;
        }

        public void setPrizeAmount(int prizeAmount) {
            this.prizeAmount = prizeAmount;
        }

        public void setPrizeType(String prizeType) {
            this.prizeType = prizeType;
        }
    }

    public String getPrizeType() {
        return prizeType;
    }

    public void setPrizeType(String prizeType) {
        this.prizeType = prizeType;
    }

    public String getMonetaryValue() {
        return monetaryValue;
    }

    public void setMonetaryValue(String monetaryValue) {
        this.monetaryValue = monetaryValue;
    }

    /**
     * One prize band covering the places from startRanking to endRanking, with sorting as a
     * separate ordering value. Like MainPrize, it is non-static and tied to an enclosing
     * Tournament.
     */
    public class TournamentRank implements Serializable {
        public int sorting;
        public int startRanking;
        public int endRanking;
        public String prizeType;
        public String materialPrize;
        public int prizeAmount;

        public int getEndRanking() {
            return endRanking;
        }

        public String getMaterialPrize() {
            return materialPrize;
        }

        public int getPrizeAmount() {
            return prizeAmount;
        }

        public String getPrizeType() {
            return prizeType;
        }

        public int getSorting() {
            return sorting;
        }

        public int getStartRanking() {
            return startRanking;
        }

        public void setEndRanking(int endRanking) {
            this.endRanking = endRanking;
        }

        public void setMaterialPrize(String materialPrize) {
            this.materialPrize = materialPrize;
        }

        public void setPrizeAmount(int prizeAmount) {
            this.prizeAmount = prizeAmount;
        }

        public void setPrizeType(String prizeType) {
            this.prizeType = prizeType;
        }

        public void setSorting(int sorting) {
            this.sorting = sorting;
        }

        public void setStartRanking(int startRanking) {
            this.startRanking = startRanking;
        }
    }

    public boolean isFeatured() {
        return isFeatured;
    }

    public void setFeatured(boolean featured) {
        isFeatured = featured;
    }

    public int getTimeRemaining() {
        return timeRemaining;
    }

    public boolean isHasWon() {
        return hasWon;
    }

    public void setHasWon(boolean hasWon) {
        this.hasWon = hasWon;
    }

    public String getImageUrlDetails() {
        return imageUrlDetails;
    }

    public void setImageUrlDetails(String imageUrlDetails) {
        this.imageUrlDetails = imageUrlDetails;
    }

    /**
     * Order matters: the field must be set before calculateWillEndAt reads it through
     * getTimeRemaining. Assigning timeRemaining directly leaves willEndAt stale or null.
     */
    public void setTimeRemaining(int timeRemaining) {
        this.timeRemaining = timeRemaining;
        calculateWillEndAt();
    }

    public String getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public Date getStartedAt() {
        return startedAt;
    }

    public Date getEndedAt() {
        return endedAt;
    }

    public Date getWillEndAt() {
        return willEndAt;
    }

    public int getDuration() {
        return duration;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<TournamentRank> getRanks() {
        return ranks;
    }

    public MainPrize getMainPrize() {
        return mainPrize;
    }

    public String getImageUrlFeatured() {
        return imageUrlFeatured;
    }

    /**
     * Returns whole seconds from now until willEndAt; it goes negative once that time has passed.
     * The UTC zone has no effect, because getTimeInMillis is epoch-based. TimeUnit.convert
     * truncates, so 1999 ms gives 1. A null willEndAt makes Calendar.setTime throw.
     */
    public long getClientSideTimeRemaining() {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        long unix = c.getTimeInMillis();
        c.setTime(willEndAt);
        long target = c.getTimeInMillis();
        long differenceMillis = target - unix;
        return TimeUnit.SECONDS.convert(differenceMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * Worked example: with timeRemaining 600, willEndAt becomes now plus 480 seconds. With
     * timeRemaining 100 it becomes 20 seconds in the past.
     */
    public void calculateWillEndAt() {
        //Add the number of seconds left with an adjustment of -120 seconds
        long unix = System.currentTimeMillis();
        // The subtraction happens in int seconds before the conversion to milliseconds, which is
        // done in long.
        long timeToAdd = TimeUnit.MILLISECONDS.convert(this.getTimeRemaining() - 120, TimeUnit.SECONDS);
        unix += timeToAdd;
        this.willEndAt = new Date(unix);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndedAt(Date endedAt) {
        this.endedAt = endedAt;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMainPrize(MainPrize mainPrize) {
        this.mainPrize = mainPrize;
    }


    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setStartedAt(Date startedAt) {
        this.startedAt = startedAt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setImageUrlFeatured(String imageUrlFeatured) {
        this.imageUrlFeatured = imageUrlFeatured;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
