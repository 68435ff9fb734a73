#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) in the project directory,
# after maven-dependency-plugin has copied every AAR of the dependency tree to target/aar/.
#  1. unzips each AAR; its classes.jar (and libs/*.jar) go into target/classes, which is
#     on javac's and Surefire's class path;
#  2. runs Debian's aapt over src/main/res plus every AAR's res/, writing R.java for the app
#     package and for each library package whose classes read their own R, and the
#     resources APK that Robolectric loads (target/app-resources.ap_).
set -euo pipefail
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk   # Android 10 (API 29)
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "needs Debian's aapt: apt-get install -y aapt android-framework-res" >&2; exit 1; }

T=target
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r"

res=() pkgs=()
for aar in "$T"/aar/*.aar; do
  d="$T/aar-x/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then
    # AAPT2-only spellings that aapt (v1) rejects: <id name=".."/>, a format on an android: attr,
    # and @id/x used in a file before the @+id/x that defines it
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
      -e 's|<attr name="\(android:[^"]*\)" format="[^"]*"|<attr name="\1"|g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
    res+=(-S "$d/res")
  fi
done

# packages whose R some library class reads (names like androidx/appcompat/R$styleable in the class files)
refs=$(for jar in "$T"/aar-x/*/classes.jar "$T"/aar-x/*/libs/*.jar; do if [ -f "$jar" ]; then unzip -p "$jar"; fi; done |
       grep -aoE '[A-Za-z0-9_/]+/R\$[a-z]+' | sed 's|/R\$.*||; s|/|.|g' | sort -u)
for m in "$T"/aar-x/*/AndroidManifest.xml; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -n1)
  if grep -qxF "$pkg" <<<"$refs"; then pkgs+=("$pkg"); fi
done

rm -f "$T/classes/META-INF/MANIFEST.MF"

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T/generated-sources/r" \
  -F "$T/app-resources.ap_"
echo "aapt: R.java for the app and ${#pkgs[@]} library packages; resources in $T/app-resources.ap_"
