#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar, puts their classes on the class path
# (target/classes, or target/test-classes for test-only ones), links the app's resources with
# theirs through Debian's aapt, which writes R, and tells Robolectric where the linked resources are.
set -euo pipefail
base=$1
target=$base/target
aar=$target/aar
gen=$target/generated-sources/r
rm -rf "$aar/x" "$gen"
mkdir -p "$aar/x" "$gen" "$target/classes" "$target/test-classes/com/android/tools"
res=()
pkgs=()
for f in "$aar"/*.aar; do
  n=$(basename "$f" .aar)
  d=$aar/x/$n
  unzip -qo "$f" -d "$d"
  out=$target/classes
  case $n in monitor-*) out=$target/test-classes ;; esac
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*'; fi
  if [ -d "$d/res" ]; then
    # aapt 1 rejects three forms that the libraries' resources use
    find "$d/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  # androidx.cardview's R.java is part of the sources
  if [ -s "$d/R.txt" ] && [ "$pkg" != androidx.cardview ]; then pkgs+=("$pkg"); fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$target/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$target/resources.ap_" \
  "$base/src/main/AndroidManifest.xml" > "$target/test-classes/com/android/tools/test_config.properties"
