#!/usr/bin/env bash
# Puts the unpacked AARs' classes on the class path and links the app's and the AARs' resources
# with Debian's aapt: R sources for the app and every AAR package, and the resource package
# (with the assets) that Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
base=$1 out=$2
fw=/usr/share/android-framework-res/framework-res.apk
aars=$out/aars res=$out/aapt/res gen=$out/generated-sources/r
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$res" "$gen"
pkgs=() dirs=()
for f in "$out"/aar-files/*.aar; do
  d=$aars/$(basename "$f" .aar)
  [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$f" -d "$d"; }
done
for d in "$aars"/*/; do
  d=${d%/}; name=$(basename "$d")
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out/classes"; done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    rm -rf "$res/$name"; cp -r "$d/res" "$res/$name"
    # API 29's aapt reads neither <id name=.../>, formats on android: attrs nor android:lStar.
    find "$res/$name" -path '*values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"( */)?>(</id>)?#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
      -e '/android:lStar/d' {} +
    find "$res/$name" -name '*.xml' -exec sed -i -E 's# android:lStar="[^"]*"##g' {} +
    dirs+=(-S "$res/$name")
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${dirs[@]}" \
  $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets" ) -I "$fw" --extra-packages "$extra" \
  -J "$gen" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.dorratro.artwork.fillcolor.photo
PROPS
