/*
 * Plain data holder with two unrelated property sets: uppercase AREACODE, NAME, ID and ENTNAME,
 * and lowercase id and name. Each field has its own getter and setter.
 */
package com.dorravan.map.addressbook.mode;

public class qiyeBean {

    private int AREACODE;
    private String NAME;
    /**
     * Independent of the lowercase int id. getID and setID use this String, while getId and setId
     * use the int, so setting one leaves the other unchanged.
     */
    private String ID;
    private String ENTNAME;
    private int id;
    private String name;

    public int getAREACODE() {
        return AREACODE;
    }

    public void setAREACODE(int AREACODE) {
        this.AREACODE = AREACODE;
    }

    public String getENTNAME() {
        return ENTNAME;
    }

    public void setENTNAME(String ENTNAME) {
        this.ENTNAME = ENTNAME;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
