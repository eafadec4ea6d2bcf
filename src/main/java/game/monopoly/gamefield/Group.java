/*
 * Keeps a group of fields together with a parallel list of their indexes, so membership can be
 * tested by index and monopoly status can be pushed onto every member.
 */
package game.monopoly.gamefield;

import java.util.ArrayList;

public class Group
{
    public Group() {}


    public ArrayList<Field> getFields() {
        return fields;
    }
    public void setFields(ArrayList<Field> fields) {
        this.fields = fields;
    }
    public ArrayList<Integer> getGroupData() {
        return groupData;
    }
    public void setGroupData(ArrayList<Integer> groupData) {
        this.groupData = groupData;
    }

    private ArrayList<Integer> groupData = new ArrayList<Integer>();
    private ArrayList<Field> fields = new ArrayList<Field>();

    public boolean checkMonopoly()
    {
        boolean isMonopoly = true;
        // Every owner is compared against the first field's owner. An empty group throws here, and
        // a group where no field is owned (all -1) also counts as a monopoly.
        int lastOwner = fields.get(0).owner;

        for (Field field: fields)
        {
            if (lastOwner != field.owner)
            {
                isMonopoly = false;
                break;
            }
        }

        for (Field field: fields)
        {
            field.isMonopoly = isMonopoly;
        }

        return isMonopoly;
    }

    public void add(Field field)
    {
        // Both lists are appended together so that groupData stays aligned with fields.
        groupData.add(field.index);
        fields.add(field);
    }

    public Boolean isInGroup(int index)
    {
        for (int i = 0; i < groupData.size(); i++)
        {
            if (groupData.get(i) == index)
            {
                return true;
            }
        }

        return false;
    }
}
