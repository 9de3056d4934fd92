#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: their classes go on the class path
# (target/classes, or target/test-classes for androidx.test), and their resources are compiled
# with the app's by Debian's aapt into R classes and the resources apk that Robolectric reads.
set -e
cd "$(dirname "$0")/target"
rm -rf aar generated-sources/r && mkdir -p aar classes test-classes generated-sources/r
res=(-S ../src/main/res) packages=()
for a in aars/*.aar; do
  d=aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  case "$d" in aar/androidx.test*) out=test-classes ;; *) out=classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  [ "$out" = classes ] || continue
  [ -d "$d/res" ] && res+=(-S "$d/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
  -F resources.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")"
