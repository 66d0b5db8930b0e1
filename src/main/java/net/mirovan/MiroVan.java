/*
 * Keeps a weighted record per host: each added entry changes the weight by its score, only the 30
 * most recent entries are kept, and the record round-trips through JSON under short keys. Ordering
 * compares weights so that heavier records sort first. The JSON methods and addEntry are
 * synchronized on the instance.
 */
package net.mirovan;

import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MiroVan implements Comparable {
    private final LinkedList<HostEntry> entries = new LinkedList<>();
    String host;
    private long timestamp = 0;
    protected int weight;

    public MiroVan() {
        this(null, 0);
    }

    /**
     * Returns the other weight minus this one, so sorting is by descending weight: this at 5
     * against another at 8 gives 3, which places this one after. A null argument returns 1,
     * ordering this record after it.
     */
    public int compareWeight(MiroVan miroVan) {
        if (miroVan == null) {
            return 1;
        }
        return miroVan.weight - this.weight;
    }

    /**
     * Entries from "ah" are appended to any already held, and weight is taken from "wt" as stored
     * rather than rebuilt from entry scores; a missing key throws JSONException.
     */
    public synchronized MiroVan fromJson(JSONObject jSONObject) throws JSONException {
        this.timestamp = jSONObject.getLong("tt");
        this.weight = jSONObject.getInt("wt");
        this.host = jSONObject.getString("host");
        JSONArray jSONArray = jSONObject.getJSONArray("ah");
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONObject jSONObject2 = jSONArray.getJSONObject(i);
            this.entries.add(new HostEntry().fromJson(jSONObject2));
        }
        return this;
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        return compareWeight((MiroVan) obj);
    }

    public synchronized JSONObject toJson() throws JSONException {
        JSONObject jSONObject;
        jSONObject = new JSONObject();
        jSONObject.put("tt", this.timestamp);
        jSONObject.put("wt", this.weight);
        jSONObject.put("host", this.host);
        JSONArray jSONArray = new JSONArray();
        Iterator<HostEntry> it = this.entries.iterator();
        while (it.hasNext()) {
            jSONArray.put(it.next().toJson());
        }
        jSONObject.put("ah", jSONArray);
        return jSONObject;
    }

    public MiroVan(String str) {
        this(str, 0);
    }

    public MiroVan(String str, int i) {
        this.host = str;
        this.weight = i;
    }

    protected synchronized void addEntry(HostEntry hostEntry) {
        if (hostEntry != null) {
            this.entries.add(hostEntry);
            int scoring = hostEntry.score();
            if (scoring > 0) {
                this.weight += hostEntry.score();
            } else {
                // A non-positive score counts once per entry in the trailing run of negative scores
                int i = 0;
                for (int size = this.entries.size() - 1; size >= 0 && this.entries.get(size).score() < 0; size--) {
                    i++;
                }
                this.weight += scoring * i;
            }
            // Keep only the latest 30 entries
            if (this.entries.size() > 30) {
                // Removes the oldest entry from the head and takes back only its own score.
                this.weight -= this.entries.remove().score();
            }
        }
    }

    @Override
    public String toString() {
        return this.host + ":" + this.weight;
    }
}
