/*
 * Holds int constants that name layout resources, one per field, with no methods or shared state;
 * other code reads a field when it needs the id. Each field is a static final int with a constant
 * initializer, so Java copies the value into any class that reads it at compile time, and changing
 * a value here means recompiling every class that uses it.
 */
package android.support.v7.appcompat;

/**
 * Layout resource ids.
 */
public final class Layouts {
    /**
     * Values from here through abc_simple_dropdown_hint rise by exactly one per line, in the order
     * the fields are declared.
     */
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_list_item = 2130903048;
    public static final int abc_alert_dialog_material = 2130903049;
    public static final int abc_dialog_title_material = 2130903050;
    public static final int abc_expanded_menu_layout = 2130903051;
    public static final int abc_list_menu_item_checkbox = 2130903052;
    public static final int abc_list_menu_item_icon = 2130903053;
    public static final int abc_list_menu_item_layout = 2130903054;
    public static final int abc_list_menu_item_radio = 2130903055;
    public static final int abc_popup_menu_item_layout = 2130903056;
    public static final int abc_screen_content_include = 2130903057;
    public static final int abc_screen_simple = 2130903058;
    public static final int abc_screen_simple_overlay_action_mode = 2130903059;
    public static final int abc_screen_toolbar = 2130903060;
    public static final int abc_search_dropdown_item_icons_2line = 2130903061;
    public static final int abc_search_view = 2130903062;
    public static final int abc_select_dialog_material = 2130903063;
    public static final int abc_simple_dropdown_hint = 2130903064;
    /**
     * The sequence does not continue here: this value is 168 above abc_simple_dropdown_hint's.
     */
    public static final int select_dialog_item_material = 2130903232;
    public static final int select_dialog_multichoice_material = 2130903233;
    public static final int select_dialog_singlechoice_material = 2130903234;
    /**
     * This value is two above the previous field's, not one.
     */
    public static final int support_simple_spinner_dropdown_item = 2130903236;
}
