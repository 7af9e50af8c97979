/*
 * One page of tournaments with paging data: limit, offset, count and a moreAvailable flag. Values
 * are stored exactly as given. Nothing here checks that count equals the list size, or derives
 * moreAvailable from the other numbers. Callers must read the flag to decide whether to fetch
 * another page.
 */
package com.jalrabex.model;

import java.util.ArrayList;

public class TournamentListResponse {
    public int limit;
    public int offset;
    public int count;
    public boolean moreAvailable;
    public ArrayList<Tournament> tournaments;

    /**
     * Leaves tournaments null and the numbers zero until they are set.
     */
    public TournamentListResponse() {

    }

    public int getCount() {
        return count;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public ArrayList<Tournament> getTournaments() {
        return tournaments;
    }

    public boolean isMoreAvailable() {
        return moreAvailable;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMoreAvailable(boolean moreAvailable) {
        this.moreAvailable = moreAvailable;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setTournaments(ArrayList<Tournament> tournaments) {
        this.tournaments = tournaments;
    }

    /**
     * Stores every argument by reference; the list is not copied.
     */
    public TournamentListResponse(int limit, int offset, int count, boolean moreAvailable, ArrayList<Tournament> tournaments) {

        this.limit = limit;
        this.offset = offset;
        this.count = count;
        this.moreAvailable = moreAvailable;
        this.tournaments = tournaments;
    }


}
