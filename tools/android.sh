#!/bin/bash
# Called by maven-antrun-plugin (generate-sources) from the project dir: android.sh TARGET_DIR FRAMEWORK_RES_APK
# 1. AAR classes.jar (+ libs/*.jar) -> target/classes (main AARs) or target/test-classes (test-only AARs)
# 2. aapt: R.java for the app and for every AAR that has resources (one id space), plus the
#    resource APK that Robolectric loads (binary resources mode).
set -euo pipefail
T=$1 FW=$2
pkgs=() sargs=()
for f in "$T"/aar-test/*.aar; do
  main=false; [ -e "$T/aar/${f##*/}" ] && main=true
  out=$T/test-classes; $main && out=$T/classes
  d=${f%.aar}; rm -rf "$d"; mkdir -p "$d" "$out"
  unzip -qqo "$f" classes.jar 'libs/*.jar' R.txt AndroidManifest.xml 'res/*' -d "$d" || [ $? = 11 ]  # 11: a name absent
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  if $main && [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    if [ -d "$d/res" ]; then   # aapt 10 lacks AAPT2's <id name=".."/> and API 31+ android: attrs (lStar)
      sed -i -e 's#<id name="\([^"]*\)"[^/]*/>#<item type="id" name="\1"/>#g' -e '/<attr name="android:lStar"/d' "$d"/res/values*/*.xml 2>/dev/null || true
      sargs+=(-S "$d/res")
    fi
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${sargs[@]}" \
  -I "$FW" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$T/src" -F "$T/resources.ap_"
