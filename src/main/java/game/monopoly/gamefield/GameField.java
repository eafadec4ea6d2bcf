package game.monopoly.gamefield;

import java.util.ArrayList;

/**
 * The board: its fields by index and the groups they form.
 */
public class GameField
{
    private int size;
    private Field[] fields;
    private ArrayList<Group> groups = new ArrayList<Group>();

    public void setSize(int size)
    {
        this.size = size;
    }

    public void initialize()
    {
        fields = new Field[size];
    }

    /**
     * Stores the field at its index and returns it.
     */
    public Field setFieldData(Field field)
    {
        fields[field.index] = field;
        return field;
    }

    public Field getFieldData(int index)
    {
        return fields[index];
    }

    public void addGroup(Integer[] ids, int groupType)
    {
        Group group = new Group();
        for (Integer id : ids)
        {
            group.add(fields[id]);
        }
        groups.add(group);
    }

    /**
     * The group that holds the field, or null where none does.
     */
    public Group getGroupFor(int fieldId)
    {
        for (Group group : groups)
        {
            if (group.isInGroup(fieldId))
            {
                return group;
            }
        }
        return null;
    }
}
