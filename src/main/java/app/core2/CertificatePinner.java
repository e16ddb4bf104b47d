/*
 * Pinner with no pins and no behaviour; DEFAULT is one shared instance.
 */
package app.core2;

public final class CertificatePinner {
  public static final CertificatePinner DEFAULT = new CertificatePinner();
}
