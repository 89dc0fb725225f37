// Stand-in for the maker's cn.trasen BootComm library (served by no registry), written from this project's calls.
package cn.trasen.BootComm.model;

import java.util.List;

/** One page of rows and the total count of all rows. */
@SuppressWarnings("rawtypes")
public class DataSet {

    private final List rows;

    private final int totalCount;

    public DataSet(List rows, int totalCount) {
        this.rows = rows;
        this.totalCount = totalCount;
    }

    public List getRows() {
        return rows;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
