/*
 * Lays out a container's components in a grid whose columns take the widest preferred width in
 * them and whose rows take the tallest preferred height. preferredLayoutSize picks the grid shape
 * from the component count and fills the columnWidths and rowHeights arrays, which layoutContainer
 * then reads after calling it. When stretch is set, distributeExtraSpace widens those arrays so
 * the grid fills the container. The whole grid is placed by the alignment string, and each
 * component inside its cell by the constraint string recorded for it in addLayoutComponent.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Vector;

public class AlignedGridLayout implements LayoutManager {
    /**
     * When true, layoutContainer sizes the grid to the available area and distributeExtraSpace
     * hands the spare pixels to the columns and rows.
     */
    private boolean stretch;
    /**
     * Pixels between adjacent columns and between adjacent rows; only counted between cells, not
     * at the outer edges.
     */
    private int hgap;
    private int vgap;
    /**
     * Requested grid shape; a zero in one of them lets that dimension grow with the component
     * count.
     */
    private int rows;
    private int columns;
    /**
     * Grid shape actually in use, recomputed on every preferredLayoutSize call and read by
     * layoutContainer and distributeExtraSpace afterwards.
     */
    private int usedRows;
    private int usedColumns;
    /**
     * Compared with entries of strings to choose where the whole grid sits when it is smaller or
     * larger than the container.
     */
    private String alignment;
    /**
     * Per-column and per-row sizes rebuilt by preferredLayoutSize; distributeExtraSpace may
     * enlarge them in place before layoutContainer uses them.
     */
    private int[] columnWidths;
    private int[] rowHeights;
    /**
     * Parallel vectors: the constraint at a given index belongs to the component at the same
     * index, so they must be added and removed together.
     */
    private Vector components;
    private Vector constraints;
    /**
     * Name table filled once by the static initializer; its entries serve as the alignment and
     * constraint values matched with equals.
     */
    private static final String strings[];

    public AlignedGridLayout(int rows, int columns) {
        // Uses 2-pixel gaps, no stretching and the alignment held at index 9 of strings.
        this(rows, columns, 2, 2, false, strings[9]);
    }

    public AlignedGridLayout(int rows, int columns, int hgap, int vgap, boolean stretch, String alignment) {
        this.stretch = false;
        // A 0 x 0 request becomes one row, so the divisions in preferredLayoutSize never divide by
        // two zeros and the grid grows in columns.
        if (rows == 0 && columns == 0) {
            rows = 1;
        }
        this.rows = rows;
        this.columns = columns;
        this.hgap = hgap;
        this.vgap = vgap;
        this.stretch = stretch;
        this.alignment = alignment;
        components = new Vector();
        constraints = new Vector();
    }

    public void addLayoutComponent(String name, Component component) {
        // A component added without a name gets the constraint at index 1 of strings, the same
        // value layoutContainer uses for components never registered here.
        if (name == null) {
            name = new String(strings[1]);
        }
        components.addElement(component);
        constraints.addElement(name);
    }

    public Dimension preferredLayoutSize(Container parent) {
        // The flag is read once per call; the steps described in these comments are the path taken
        // when it is zero, and each check of a nonzero flag ends the enclosing loop or block
        // early.
        int flag = LayoutFlags.flag;
        Insets insets = parent.getInsets();
        int count = parent.getComponentCount();
        int index = 0;
        int totalWidth = 0;
        int totalHeight = 0;
        // work out the grid size actually used for the current component count
        sizing: {
            // With rows zero the column count is fixed and rows grow: 7 components in 3 columns
            // give ceil(7/3) = 3 rows.
            if (rows == 0) {
                usedRows = (int) Math.ceil((double) count / columns);
                usedColumns = columns;
                if (flag == 0) break sizing;
                ValuedShape.flipFlag = !ValuedShape.flipFlag;
            }
            // With columns zero (including the 0 x 0 case turned into 1 row) the row count is
            // fixed: 7 components in 1 row give 7 columns.
            if (columns == 0) {
                usedColumns = (int) Math.ceil((double) count / (double) rows);
                usedRows = rows;
                if (flag == 0) break sizing;
            }
            // More components than requested cells keeps the row count and adds columns: a 2 x 2
            // grid holding 7 components becomes ceil(7/2) = 4 columns wide.
            if (rows * columns < count) {
                usedColumns = (int) Math.ceil((double) count / (double) rows);
                usedRows = rows;
                if (flag != 0) {
                    usedColumns = columns;
                    usedRows = rows;
                }
            } else {
                usedColumns = columns;
                usedRows = rows;
            }
        }
        // Fresh arrays on each call, so sizes from an earlier component set do not linger.
        columnWidths = new int[usedColumns];
        int i = 0;
        while (i < usedColumns) {
            columnWidths[i] = 0;
            i++;
            if (flag != 0) break;
        }
        rowHeights = new int[usedRows];
        i = 0;
        while (i < usedRows) {
            rowHeights[i] = 0;
            i++;
            if (flag != 0) break;
        }
        i = 0;
        // Visits cells in row-major order; index i * usedColumns + j is the component's position
        // in the container, and the scan stops at the first cell past the last component, leaving
        // the last row possibly partial.
        while (i < usedRows) {
            for (int j = 0; j < usedColumns; j++) {
                index = i * usedColumns + j;
                if (index >= count && flag == 0) break;
                Component component = parent.getComponent(i * usedColumns + j);
                Dimension preferredSize = component.getPreferredSize();
                // Each column keeps the largest preferred width seen in it and each row the
                // largest preferred height, so every component fits inside its cell at preferred
                // size.
                if (columnWidths[j] < preferredSize.width) {
                    columnWidths[j] = preferredSize.width;
                }
                if (rowHeights[i] < preferredSize.height) {
                    rowHeights[i] = preferredSize.height;
                }
                if (flag != 0) break;
            }
            if (index >= count && flag == 0) break;
            i++;
            if (flag != 0) break;
        }
        i = 0;
        while (i < usedColumns) {
            totalWidth += columnWidths[i];
            i++;
            if (flag != 0) break;
        }
        i = 0;
        while (i < usedRows) {
            totalHeight += rowHeights[i];
            i++;
            if (flag != 0) break;
        }
        // Gaps are added only between cells: columns of 40 and 60 with hgap 2 and insets of 5 on
        // each side give 5 + 5 + 100 + 1 * 2 = 112.
        return new Dimension(insets.left + insets.right + totalWidth + (usedColumns - 1) * hgap, insets.top + insets.bottom + totalHeight + (usedRows - 1) * vgap);
    }

    public void layoutContainer(Container parent) {
        int flag = LayoutFlags.flag;
        Insets insets = parent.getInsets();
        int left = insets.left;
        int top = insets.top;
        int count = parent.getComponentCount();
        int index = 0;
        Dimension size = parent.getSize();
        int availableWidth = size.width - insets.left - insets.right;
        int availableHeight = size.height - insets.top - insets.bottom;
        // Must run before anything reads usedRows, usedColumns or the size arrays, because it is
        // what recomputes them for the current component count.
        Dimension preferred = preferredLayoutSize(parent);
        int preferredWidth = preferred.width - insets.left - insets.right;
        int preferredHeight = preferred.height - insets.top - insets.bottom;
        // Grows the freshly computed arrays in place when stretching, so the cell sizes used below
        // already fill the container.
        distributeExtraSpace(parent, preferred);
        int gridWidth = 0;
        widthCheck: {
            // If the grid's preferred width exceeds the room, the grid keeps its preferred width
            // and overflows; the origin below can then fall left of the inset edge.
            if (preferredWidth > availableWidth) {
                gridWidth = preferredWidth;
                if (flag == 0) break widthCheck;
            }
            // Stretching uses the full available width, which matches the widths after
            // distributeExtraSpace; otherwise the grid stays at its preferred width.
            if (stretch) {
                gridWidth = availableWidth;
                if (flag != 0) {
                    gridWidth = preferredWidth;
                }
            } else {
                gridWidth = preferredWidth;
            }
        }
        int gridHeight = 0;
        heightCheck: {
            // Same rule as the width: overflow keeps the preferred height, otherwise stretch
            // chooses between the available and the preferred height.
            if (preferredHeight > availableHeight) {
                gridHeight = preferredHeight;
                if (flag == 0) break heightCheck;
            }
            if (stretch) {
                gridHeight = availableHeight;
                if (flag != 0) {
                    gridHeight = preferredHeight;
                }
            } else {
                gridHeight = preferredHeight;
            }
        }
        // position of the whole grid inside the container
        int x = 0;
        int y = 0;
        origin: {
            // Each recognised alignment anchors the grid to an edge, corner or centre of the area
            // inside the insets; for example, with 200 pixels available and a 112-pixel grid, a
            // centred x is insets.left + 44.
            if (alignment.equals(strings[10])) {
                x = insets.left + (availableWidth - gridWidth) / 2;
                y = insets.top;
                if (flag == 0) break origin;
            }
            if (alignment.equals(strings[14])) {
                x = insets.left + (availableWidth - gridWidth) / 2;
                y = insets.top + availableHeight - gridHeight;
                if (flag == 0) break origin;
            }
            if (alignment.equals(strings[11])) {
                x = insets.left + availableWidth - gridWidth;
                y = insets.top + (availableHeight - gridHeight) / 2;
                if (flag == 0) break origin;
            }
            if (alignment.equals(strings[13])) {
                x = insets.left;
                y = insets.top + (availableHeight - gridHeight) / 2;
                if (flag == 0) break origin;
            }
            if (alignment.equals(strings[4])) {
                x = insets.left + availableWidth - gridWidth;
                y = insets.top;
                if (flag == 0) break origin;
            }
            if (alignment.equals(strings[8])) {
                x = insets.left;
                y = insets.top;
                if (flag == 0) break origin;
            }
            if (alignment.equals(strings[7])) {
                x = insets.left + availableWidth - gridWidth;
                y = insets.top + availableHeight - gridHeight;
                if (flag == 0) break origin;
            }
            if (alignment.equals(strings[2])) {
                x = insets.left;
                y = insets.top + availableHeight - gridHeight;
                if (flag != 0) {
                    x = insets.left + (availableWidth - gridWidth) / 2;
                    y = insets.top + (availableHeight - gridHeight) / 2;
                }
            } else {
                // Any alignment not matched above centres the grid on both axes.
                x = insets.left + (availableWidth - gridWidth) / 2;
                y = insets.top + (availableHeight - gridHeight) / 2;
            }
        }
        // cellX restarts at the grid's left edge for every row and y advances by the row height
        // plus vgap after each row.
        for (int row = 0; row < usedRows; row++) {
            int cellX = x;
            int rowHeight = rowHeights[row];
            for (int column = 0; column < usedColumns; column++) {
                String constraint;
                int columnWidth = columnWidths[column];
                index = row * usedColumns + column;
                if (index >= count && flag == 0) break;
                Component component = parent.getComponent(row * usedColumns + column);
                Dimension preferredSize = component.getPreferredSize();
                // Constraints are looked up by component identity in the registered list, so a
                // component added to the container without going through addLayoutComponent falls
                // back to the index 1 constraint.
                int position = components.indexOf(component);
                if (position != -1) {
                    constraint = (String) constraints.elementAt(position);
                    if (flag != 0) {
                        constraint = strings[1];
                    }
                } else {
                    constraint = strings[1];
                }
                // place the component inside its cell according to its constraint
                placement: {
                    // The index 1 constraint fills the whole cell; the other entries keep the
                    // preferred size on one or both axes and anchor the component to a side,
                    // corner or the centre of its cell, and since cells are at least the preferred
                    // size the offsets are never negative.
                    if (constraint.equals(strings[1])) {
                        component.setBounds(cellX, y, columnWidth, rowHeight);
                        if (flag == 0) break placement;
                    }
                    if (constraint.equals(strings[9])) {
                        component.setBounds(cellX + (columnWidth - preferredSize.width) / 2, y + (rowHeight - preferredSize.height) / 2, preferredSize.width, preferredSize.height);
                        if (flag == 0) break placement;
                    }
                    if (constraint.equals(strings[10])) {
                        component.setBounds(cellX + (columnWidth - preferredSize.width) / 2, y, preferredSize.width, preferredSize.height);
                        if (flag == 0) break placement;
                    }
                    if (constraint.equals(strings[14])) {
                        component.setBounds(cellX + (columnWidth - preferredSize.width) / 2, y + rowHeight - preferredSize.height, preferredSize.width, preferredSize.height);
                        if (flag == 0) break placement;
                    }
                    if (constraint.equals(strings[11])) {
                        component.setBounds(cellX + columnWidth - preferredSize.width, y + (rowHeight - preferredSize.height) / 2, preferredSize.width, preferredSize.height);
                        if (flag == 0) break placement;
                    }
                    if (constraint.equals(strings[13])) {
                        component.setBounds(cellX, y + (rowHeight - preferredSize.height) / 2, preferredSize.width, preferredSize.height);
                        if (flag == 0) break placement;
                    }
                    if (constraint.equals(strings[4])) {
                        component.setBounds(cellX + columnWidth - preferredSize.width, y, preferredSize.width, preferredSize.height);
                        if (flag == 0) break placement;
                    }
                    if (constraint.equals(strings[8])) {
                        component.setBounds(cellX, y, preferredSize.width, preferredSize.height);
                        if (flag == 0) break placement;
                    }
                    if (constraint.equals(strings[7])) {
                        component.setBounds(cellX + columnWidth - preferredSize.width, y + rowHeight - preferredSize.height, preferredSize.width, preferredSize.height);
                        if (flag == 0) break placement;
                    }
                    if (constraint.equals(strings[2])) {
                        component.setBounds(cellX, y + rowHeight - preferredSize.height, preferredSize.width, preferredSize.height);
                        if (flag == 0) break placement;
                    }
                    if (constraint.equals(strings[12])) {
                        // Entries 12, 6 and 5 span the full column width at preferred height,
                        // placed at the top, bottom or vertical middle of the cell.
                        component.setBounds(cellX, y, columnWidth, preferredSize.height);
                        if (flag == 0) break placement;
                    }
                    if (constraint.equals(strings[6])) {
                        component.setBounds(cellX, y + rowHeight - preferredSize.height, columnWidth, preferredSize.height);
                        if (flag == 0) break placement;
                    }
                    if (constraint.equals(strings[5])) {
                        component.setBounds(cellX, y + (rowHeight - preferredSize.height) / 2, columnWidth, preferredSize.height);
                        if (flag == 0) break placement;
                    }
                    if (constraint.equals(strings[0])) {
                        // Entries 0 and 3 span the full row height at preferred width against the
                        // right or left side; any unmatched constraint does the same but centred
                        // horizontally.
                        component.setBounds(cellX + columnWidth - preferredSize.width, y, preferredSize.width, rowHeight);
                        if (flag == 0) break placement;
                    }
                    if (constraint.equals(strings[3])) {
                        component.setBounds(cellX, y, preferredSize.width, rowHeight);
                        if (flag != 0) {
                            component.setBounds(cellX + (columnWidth - preferredSize.width) / 2, y, preferredSize.width, rowHeight);
                        }
                    } else {
                        component.setBounds(cellX + (columnWidth - preferredSize.width) / 2, y, preferredSize.width, rowHeight);
                    }
                }
                // Advance past this column and its gap; e.g. a 40-pixel column with hgap 2 starts
                // the next cell 42 pixels to the right.
                cellX += columnWidth + hgap;
                if (flag != 0) break;
            }
            y += rowHeight + vgap;
            // Stops after the row holding the last component, so no empty rows are visited.
            if (index >= count && flag == 0) break;
            if (flag != 0) break;
        }
        if (ValuedShape.flipFlag) LayoutFlags.flag += 1;
    }

    private void distributeExtraSpace(Container parent, Dimension preferred) {
        int flag = LayoutFlags.flag;
        Insets insets = parent.getInsets();
        int availableWidth = parent.getSize().width - insets.left - insets.right;
        int availableHeight = parent.getSize().height - insets.top - insets.bottom;
        int preferredWidth = preferred.width - insets.left - insets.right;
        int preferredHeight = preferred.height - insets.top - insets.bottom;
        int contentWidth = availableWidth - (usedColumns - 1) * hgap;
        int contentHeight = availableHeight - (usedRows - 1) * vgap;
        int preferredContentWidth = preferredWidth - (usedColumns - 1) * hgap;
        int preferredContentHeight = preferredHeight - (usedRows - 1) * vgap;
        // Without stretch the arrays are left at their preferred sizes.
        if (!stretch) return;
        int extra;
        int i;
        // hand out the spare pixels one at a time, round robin over the columns and rows
        if (contentWidth > preferredContentWidth && usedColumns > 0) {
            extra = contentWidth - preferredContentWidth;
            while (extra > 0) {
                for (i = 0; i < usedColumns; i++) {
                    columnWidths[i] += 1;
                    extra--;
                    if (extra <= 0 && flag == 0) break;
                    if (flag != 0) break;
                }
                if (flag != 0) break;
            }
        }
        // Rows get the leftover height the same way; the usedRows > 0 test keeps the loop from
        // spinning when there are no rows to receive pixels.
        if (contentHeight > preferredContentHeight && usedRows > 0) {
            extra = contentHeight - preferredContentHeight;
            while (extra > 0) {
                for (i = 0; i < usedRows; i++) {
                    rowHeights[i] += 1;
                    extra--;
                    if (extra <= 0 && flag == 0) break;
                    if (flag != 0) break;
                }
                if (flag != 0) break;
            }
        }
    }

    public Dimension minimumLayoutSize(Container parent) {
        // The minimum equals the preferred size, so a container asking for the minimum never gets
        // a smaller grid.
        return preferredLayoutSize(parent);
    }

    public void removeLayoutComponent(Component component) {
        // Only components registered through addLayoutComponent are found; both vectors lose the
        // same index so they stay aligned.
        int i = components.indexOf(component);
        if (i != -1) {
            components.removeElementAt(i);
            constraints.removeElementAt(i);
        }
    }

    static {
        // Runs once at class load: each of the 15 entries is produced by XOR-ing its characters
        // with a five-character key that repeats every five positions, then interned before the
        // table is published in strings.
        String[] decoded = new String[15];
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) chars[i] = (char) (chars[i] ^ "\u001e02UK".charAt(i % 5));
        decoded[0] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) chars[i] = (char) (chars[i] ^ "\u001e02UK".charAt(i % 5));
        decoded[1] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) chars[i] = (char) (chars[i] ^ "\u001e02UK".charAt(i % 5));
        decoded[2] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) chars[i] = (char) (chars[i] ^ "\u001e02UK".charAt(i % 5));
        decoded[3] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) chars[i] = (char) (chars[i] ^ "\u001e02UK".charAt(i % 5));
        decoded[4] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) chars[i] = (char) (chars[i] ^ "\u001e02UK".charAt(i % 5));
        decoded[5] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) chars[i] = (char) (chars[i] ^ "\u001e02UK".charAt(i % 5));
        decoded[6] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) chars[i] = (char) (chars[i] ^ "\u001e02UK".charAt(i % 5));
        decoded[7] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) chars[i] = (char) (chars[i] ^ "\u001e02UK".charAt(i % 5));
        decoded[8] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) chars[i] = (char) (chars[i] ^ "\u001e02UK".charAt(i % 5));
        decoded[9] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) chars[i] = (char) (chars[i] ^ "\u001e02UK".charAt(i % 5));
        decoded[10] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) chars[i] = (char) (chars[i] ^ "\u001e02UK".charAt(i % 5));
        decoded[11] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) chars[i] = (char) (chars[i] ^ "\u001e02UK".charAt(i % 5));
        decoded[12] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) chars[i] = (char) (chars[i] ^ "\u001e02UK".charAt(i % 5));
        decoded[13] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) chars[i] = (char) (chars[i] ^ "\u001e02UK".charAt(i % 5));
        decoded[14] = new String(chars).intern();
        strings = decoded;
    }
}
