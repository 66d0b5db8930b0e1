/*
 * Holds paging numbers and three string filters: userType, userCode and userId. current and size
 * stay 0 unless they are set, and nothing here checks them.
 */
package app.balance.request;

/**
 * JSON body of a page of subordinate users.
 */
public class SubordinateQuery {
    private int current;
    private int size;
    private String userType;
    private String userCode;
    private String userId;

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
