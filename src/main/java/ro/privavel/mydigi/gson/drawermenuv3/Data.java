/*
 * Gson model for a JSON object carrying a listTbl array. With no annotations, Gson matches the
 * field by its own name.
 */
package ro.privavel.mydigi.gson.drawermenuv3;

import java.util.List;

public class Data
{
    private List<ListTbl> listTbl;

    public List<ListTbl> getListTbl ()
    {
        return listTbl;
    }

    public void setListTbl (List<ListTbl> listTbl)
    {
        this.listTbl = listTbl;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [listTbl = "+listTbl+"]";
    }
}
