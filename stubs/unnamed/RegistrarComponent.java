// Stands in for Firebase's lazily made registrar (a bundled copy); no job loads one here.
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

public final class RegistrarComponent {
  public final ComponentRegistrar registrar;

  public RegistrarComponent(ComponentRegistrar registrar, int kind) {
    this.registrar = registrar;
  }
}
