/*
 * Builds sample data for grouped lists in memory. Each method returns a new list of group
 * entities, and each group holds a list of ChildEntity rows. Row labels come either from the loop
 * indices or from a fixed table of seven countries paired with flag drawables. Labels count from
 * 1, so loop index i=0 produces group number 1.
 */
package com.selvador.ang.model;

import com.selvador.ang.R;
import com.selvador.ang.entity.ChildEntity;
import com.selvador.ang.entity.ExpandableGroupEntity;
import com.selvador.ang.entity.GroupEntity;

import java.util.ArrayList;

public class GroupModel {
    public static ArrayList<ExpandableGroupEntity>getExpandableGroups(int groupSize, int itemSize) {
        //定义一个可扩展列表Items
        ArrayList<ExpandableGroupEntity> expandableList = new ArrayList<>();
        ArrayList<ChildEntity> child;
        for (int i = 0; i < groupSize; i++) {

            //添加子条目
            child = new ArrayList<>();
            for (int j = 0; j < itemSize; j++) {
                // For i=1 and j=2 the label reads "第2组第3项". Each group gets itemSize children, and
                // its header and footer texts carry the same group number.
                child.add(new ChildEntity("第" + (i + 1) + "组第" + (j + 1) + "项"));
            }
            expandableList.add(new ExpandableGroupEntity("第" + (i + 1) + "组头部", "第" + (i + 1) + "组尾部", true, "", 0, child));
        }
        return expandableList;
    }

    public static ArrayList<ExpandableGroupEntity>getExpandableTypeGroups(int groupSize, int itemSize) {
        String[] coutries = {"India", "United Kingdom", "United States", "Germany", "France", "Canada", "Singapore"};
        int[] imageId = {R.drawable.flag_in, R.drawable.flag_gb, R.drawable.flag_us, R.drawable.flag_de, R.drawable.flag_fr, R.drawable.flag_ca, R.drawable.flag_sg};
        //定义一个可扩展列表Items
        ArrayList<ExpandableGroupEntity> expandableList = new ArrayList<>();
        ArrayList<ChildEntity> child;

        child = new ArrayList<>();
        // Returns one group, "Videos", whose seven children pair countries[i] with imageId[i], so
        // both arrays must keep the same length and order.
        for (int i = 0; i < 7; i++) {

            //添加子条目
            child.add(new ChildEntity(coutries[i], imageId[i]));
        }

        expandableList.add(new ExpandableGroupEntity("Videos", "",true, "", R.drawable.ui_icon_server_type_group_video, child));


        return expandableList;
    }

    public static ArrayList<ExpandableGroupEntity>getExpandableCountryGroups(int groupSize, int itemSize) {
        String[] countries = {"India", "United Kingdom", "United States", "Germany", "France", "Canada", "Singapore"};
        int[] imageId = {R.drawable.flag_in, R.drawable.flag_gb, R.drawable.flag_us, R.drawable.flag_de, R.drawable.flag_fr, R.drawable.flag_ca, R.drawable.flag_sg};
        //定义一个可扩展列表Items
        ArrayList<ExpandableGroupEntity> expandableList = new ArrayList<>();
        ArrayList<ChildEntity> child;

        // Creates one group per country, seven in all. With itemSize 3, the India group gets
        // children "India1" to "India3" and the text "3 locations", and its boolean flag is false
        // where the other builders pass true.
        for (int i = 0; i < 7; i++) {
            //添加子条目
            child = new ArrayList<>();
            for (int j = 0; j < itemSize; j++) {
                child.add(new ChildEntity(countries[i] + (j + 1) + ""));
            }
            expandableList.add(new ExpandableGroupEntity(countries[i], "", false, itemSize + " locations", imageId[i], child));
        }
        return expandableList;
    }

    public static ArrayList<GroupEntity>getGroups(int groupSize, int itemSize) {
        //定义一个列表Items
        ArrayList<GroupEntity> group = new ArrayList<>();
        //每个父条目的子条目
        ArrayList<ChildEntity> child;
        for (int i = 0; i < groupSize; i++) {
            //父条目
            group.add(new GroupEntity("第" + (i + 1) + "组头部","第" + (i + 1) + "组尾部", child=new ArrayList<>()));
            //添加子条目
            for (int j = 0; j < itemSize; j++) {
                child.add(new ChildEntity("第" + (i + 1) + "组第" + (j + 1) + "项"));
            }
        }
        return group;
    }

}
