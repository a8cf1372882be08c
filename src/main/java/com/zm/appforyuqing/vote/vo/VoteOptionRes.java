/*
 * Serializable data for one answer option of a vote question, which can nest its own horizontal
 * options. Equality and hashing depend only on id.
 */
package com.zm.appforyuqing.vote.vo;

import java.io.Serializable;
import java.util.List;

public class VoteOptionRes implements Serializable{

    public String id;
    public String title;

    public String inputContent;

    public String imageUrl;

    public int isInput;
    public int isRequired;

    /**
     * 逻辑
     */
    public int questionLogic;
    public String jumpVoteId;
    public String forwardVoteId;
    public String forwardOptionId;



    public List<VoteOptionRes> horizontalOptions;

    /**
     * Returns the title as the text form, which is null when no title is set.
     */
    @Override
    public String toString() {
        return title;
    }

    /**
     * Options with the same id are equal, including two null ids. hashCode uses that same id, so
     * equal options hash alike in sets and maps.
     */
    @Override
    public boolean equals(Object obj) {
         return obj instanceof VoteOptionRes&&(this.id == null ? ((VoteOptionRes) obj).id == null : this.id.equals(((VoteOptionRes) obj).id));
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
