/*
 * Rebuilds a presented certificate chain into an ordered path from the leaf up to a trusted root.
 * clean starts from the first certificate and, at each step, asks trustRootIndex for a trusted
 * issuer. When there is none, it searches the remaining presented certificates for one whose
 * signature verifies. verifySignature checks the issuer name, the CA path-length limit and the
 * signature itself.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class CertificateChainCleaner extends ResponseLoader {
   public final TrustRootIndex trustRootIndex;

   public CertificateChainCleaner(TrustRootIndex trustRootIndex) {
      super(0);
      trustRootIndex.getClass();
      this.trustRootIndex = trustRootIndex;
   }

   public static boolean verifySignature(X509Certificate toVerify, X509Certificate signingCert, int minIntermediates) {
      // getBasicConstraints is -1 for non-CA certificates, so a leaf can never sign;
      // minIntermediates counts the certificates already between the leaf and this signer.
      if (ObjectUtils.areEqual(toVerify.getIssuerDN(), signingCert.getSubjectDN()) && signingCert.getBasicConstraints() >= minIntermediates) {
         try {
            toVerify.verify(signingCert.getPublicKey());
            return true;
         } catch (GeneralSecurityException e) {
            return false;
         }
      }

      return false;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }

      return other instanceof CertificateChainCleaner && ObjectUtils.areEqual(((CertificateChainCleaner)other).trustRootIndex, this.trustRootIndex);
   }

   @Override
   public final int hashCode() {
      return this.trustRootIndex.hashCode();
   }

   @Override
   public final List clean(String hostname, List chain) throws SSLPeerUnverifiedException {
      chain.getClass();
      hostname.getClass();
      // Works on a copy, so the caller's chain is untouched; an empty chain makes removeFirst
      // throw NoSuchElementException.
      ArrayDeque queue = new ArrayDeque(chain);
      ArrayList result = new ArrayList();
      Object first = queue.removeFirst();
      first.getClass();
      result.add(first);
      boolean foundTrustedCertificate = false;

      // Nine steps cap the path length; using them all up leads to the too-long error below.
      for(int step = 0; step < 9; ++step) {
         Object last = result.get(result.size() - 1);
         last.getClass();
         X509Certificate toVerify = (X509Certificate)last;
         X509Certificate trustedCert = this.trustRootIndex.findTrustedIssuer(toVerify);
         if (trustedCert == null) {
            Iterator iterator = queue.iterator();
            iterator.getClass();
            X509Certificate signingCert;
            do {
               if (!iterator.hasNext()) {
                  // If no signer is found, a chain that already reached a trusted certificate is
                  // returned as it is; otherwise verification fails.
                  if (!foundTrustedCertificate) {
                     throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                  }

                  return result;
               }

               Object next = iterator.next();
               next.getClass();
               signingCert = (X509Certificate)next;
            } while (!verifySignature(toVerify, signingCert, result.size() - 1));

            iterator.remove();
            result.add(signingCert);
         } else {
            // A leaf that is itself the trusted certificate is not added a second time.
            if (result.size() > 1 || !toVerify.equals(trustedCert)) {
               result.add(trustedCert);
            }

            // A self-signed trusted certificate ends the path; a trusted one that is not
            // self-signed is kept, and the loop goes on looking for its issuer.
            if (verifySignature(trustedCert, trustedCert, result.size() - 2)) {
               return result;
            }

            foundTrustedCertificate = true;
         }
      }

      throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
   }
}
