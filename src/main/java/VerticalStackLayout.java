import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.util.Vector;

/**
 * A layout manager that stacks components vertically using their preferred
 * heights.
 * <p>
 * The distance between elements (vertical gap) of the layout and the block
 * alignment can be specified at construction.
 */
public class VerticalStackLayout implements LayoutManager {

  /** The alignment and constraint names. */
  private final static String[] strings = {decode(""), decode(""), decode(""), decode(""), decode(""),
										   decode(""), decode(""), decode(""), decode(""), decode("")};

  /** The distance between components. */
  private int gap;

  /** The block alignment. */
  private String alignment;

  /** The list of components. */
  private Vector components;

  /** The component constraints. */
  private Vector constraints;

  /** Construct a VerticalStackLayout with a default vertical gap of 2 pixels. */
  public VerticalStackLayout() {
    this(2, strings[3]);
  }

  /**
   * Construct a VerticalStackLayout with a default vertical gap of 2 pixels and specific alignment.
   * @param alignment the block alignment
   */
  public VerticalStackLayout(String alignment) {
    this(2, alignment);
  }

  /**
   * Construct a VerticalStackLayout with a specific vertical gap and alignment.
   * @param gap the vertical gap between components.
   * @param alignment the block alignment
   */
  public VerticalStackLayout(int gap, String alignment) {
    this.gap = gap;
    this.alignment = alignment;
    components = new Vector();
    constraints = new Vector();
  }

  /** Add a component to the layout.  The constraints select the horizontal
      placement of this component; null selects the default placement.
      @param constraints the placement for this component
  */
  public void addLayoutComponent(String constraints, Component component) {
    if (constraints == null)
      constraints = new String(strings[0]);
    components.addElement(component);
    this.constraints.addElement(constraints);
  }

  /** Calculate the width and height necessary to show all components,
	  whether entirely visible or not. */
  public Dimension preferredLayoutSize(Container target) {
    int guard = LayoutFlags.state;
    int x = 0, y = 0;
    for (int i=0; i<target.getComponentCount(); i++) {
      if (x < target.getComponent(i).getPreferredSize().width)
        x = target.getComponent(i).getPreferredSize().width;
      y += target.getComponent(i).getPreferredSize().height;
      if (guard != 0) break;
    }
    return new Dimension(
      x + target.getInsets().left + target.getInsets().right,
      y + target.getInsets().top + target.getInsets().bottom + (target.getComponentCount() - 1) * gap
    );
  }

  /** Place the components one below the other inside the container,
      limited to the container's size. */
  public void layoutContainer(Container target) {
    int guard = LayoutFlags.state;
    Insets insets = target.getInsets();
    Dimension targetSize = target.getSize();
    int height = targetSize.height, width = targetSize.width;
    Dimension layoutSize = preferredLayoutSize(target);
    // make it fit the container horizontally, if possible
    if (layoutSize.width > targetSize.width)    layoutSize.width = targetSize.width;
    // make it fit the container vertically, if possible
    if (layoutSize.height > targetSize.height)  layoutSize.height = targetSize.height;
    int layoutWidth = layoutSize.width - insets.left - insets.right;
    int layoutHeight = layoutSize.height - insets.top - insets.bottom;
    int count = target.getComponentCount();
    Point location = alignedOrigin(insets, width, height, layoutWidth, layoutHeight);

    int componentWidth;
    for (int i=0; i<count; i++) {
      Component component = target.getComponent(i);
      Dimension componentSize = component.getPreferredSize();
      componentWidth = Math.min(componentSize.width, layoutWidth);
      int index = this.components.indexOf(component);
      String constraint;
      if (index != -1) {
          constraint = (String)constraints.elementAt(index);
          if (guard != 0)  constraint = strings[0];
      } else {
          constraint = strings[0];
      }

      placement: {
        if (constraint.equals(strings[0])) {
          component.setBounds(location.x, location.y, layoutWidth, componentSize.height);
          if (guard == 0) break placement;
        }
        if (constraint.equals(strings[2])) {
          component.setBounds(location.x, location.y, componentWidth, componentSize.height);
          if (guard == 0) break placement;
        }
        if (constraint.equals(strings[1])) {
          component.setBounds(location.x + layoutWidth - componentWidth, location.y, componentWidth, componentSize.height);
          if (guard != 0)
            component.setBounds(location.x + (layoutWidth - componentWidth)/2, location.y, componentWidth, componentSize.height);
        } else {
          component.setBounds(location.x + (layoutWidth - componentWidth)/2, location.y, componentWidth, componentSize.height);
        }
      }
      location.y += componentSize.height + gap;
      if (guard != 0) break;
    }
  }

  /** The minimum size of the layout is its preferred size. */
  public Dimension minimumLayoutSize(Container target) {
	return preferredLayoutSize(target);
  }

  /**
   * Remove a component from the layout.
   */
  public void removeLayoutComponent(Component component) {
	int i = this.components.indexOf(component);
	if (i != -1) {
	  this.components.removeElementAt(i);
	  constraints.removeElementAt(i);
	}
  }

  /**
   * Computes the top-left origin of the component block for the block alignment.
   */
  private Point alignedOrigin(Insets insets, int width, int height, int layoutWidth, int layoutHeight) {
	int guard = LayoutFlags.state;
	int x, y;
	origin: {
	  if (alignment.equals(strings[9])) {
	    x = insets.left + (width - insets.left - insets.right - layoutWidth)/2;
	    y = insets.top;
	    if (guard == 0) break origin;
	  }
	  if (alignment.equals(strings[8])) {
	    x = insets.left + (width - insets.left - insets.right - layoutWidth)/2;
	    y = height - insets.bottom - layoutHeight;
	    if (guard == 0) break origin;
	  }
	  if (alignment.equals(strings[1])) {
	    x = width - insets.right - layoutWidth;
	    y = insets.top + (height - insets.top - insets.bottom - layoutHeight)/2;
	    if (guard == 0) break origin;
	  }
	  if (alignment.equals(strings[2])) {
	    x = insets.left;
	    y = insets.top + (height - insets.top - insets.bottom - layoutHeight)/2;
	    if (guard == 0) break origin;
	  }
	  if (alignment.equals(strings[7])) {
	    x = width - insets.right - layoutWidth;
	    y = insets.top;
	    if (guard == 0) break origin;
	  }
	  if (alignment.equals(strings[5])) {
	    x = insets.left;
	    y = insets.top;
	    if (guard == 0) break origin;
	  }
	  if (alignment.equals(strings[4])) {
	    x = width - insets.right - layoutWidth;
	    y = height - insets.bottom - layoutHeight;
	    if (guard == 0) break origin;
	  }
	  if (alignment.equals(strings[6])) {
	    x = insets.left;
	    y = height - insets.bottom - layoutHeight;
	    if (guard != 0) {
	      x = insets.left + (width - insets.left - insets.right - layoutWidth)/2;
	      y = insets.top + (height - insets.top - insets.bottom - layoutHeight)/2;
	    }
	  } else {
	    x = insets.left + (width - insets.left - insets.right - layoutWidth)/2;
	    y = insets.top + (height - insets.top - insets.bottom - layoutHeight)/2;
	  }
	}
 	return new Point(x, y);
  }

  /** Reverses the XOR encoding of an embedded string. */
  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 56;
          break;
        case 1:
          key = 25;
          break;
        case 2:
          key = 40;
          break;
        case 3:
          key = 14;
          break;
        default:
          key = 105;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
